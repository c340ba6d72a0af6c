/*
 * SMS-code login payload; smsCodeId is the same kind of id that SendSmsRes returns.
 */
package com.obnovia.app.customer.api.request;

import java.io.Serializable;

public class CustomerLoginMsgReq implements Serializable {
    /**
     * 手机号码
     */
    public String customerTel;
    /**
     * 短信验证码ID
     */
    public String smsCodeId;
    /**
     * 短信验证码
     */
    public String smsCode;
}
