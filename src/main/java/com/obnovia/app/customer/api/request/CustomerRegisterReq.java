/*
 * Registration payload that does not extend the login base, so it declares its own platform
 * defaulting to ANDROID. It also carries credentials, role, a VIN and the SMS code id and code.
 */
package com.obnovia.app.customer.api.request;

import java.io.Serializable;

public class CustomerRegisterReq implements Serializable {
    /**
     * 手机号码
     */
    public String customerTel;
    /**
     * 客户密码
     */
    public String customerPwd;
    /**
     * 客户名称
     */
    public String customerName;
    /**
     * 平台
     */
    public String platform = "ANDROID";
    /**
     * 个人或车企
     */
    public String customerRole;
    /**
     * 车辆VIN码
     */
    public String vehicleVin;
    /**
     * 短信验证码ID
     */
    public String smsCodeId;
    /**
     * 短信验证码
     */
    public String smsCode;
}
