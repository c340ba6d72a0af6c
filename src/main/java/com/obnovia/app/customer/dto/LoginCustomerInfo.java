/*
 * Public-field holder for the logged-in customer's token, identity, credentials, role and bound
 * vehicles. The tests build one with YHUtils.copyCustomer from a login response and pass it to
 * RunningContext.setLoginUserInfo.
 */
package com.obnovia.app.customer.dto;

import com.obnovia.app.customer.api.vo.VehicleStateSimple;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户信息，本地用 fastjson 保存
 */
public class LoginCustomerInfo implements Serializable {

    /**
     * 登录令牌
     */
    public String loginToken;

    public Integer customerId;

    public String customerName;

    public String customerPwd;

    public String customerTel;

    public String customerRole;

    /**
     * 绑定的车辆
     */
    public List<VehicleStateSimple> vehicleVinList;
}
