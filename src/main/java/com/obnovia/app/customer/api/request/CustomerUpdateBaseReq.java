/*
 * Profile update for a logged-in customer; the password field here is named customerPassword, not
 * customerPwd as in the other types.
 */
package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;

public class CustomerUpdateBaseReq extends BaseCustomerLoginReq {
    /**
     * 手机号码
     */
    public String customerTel;
    /**
     * 客户密码
     */
    public String customerPassword;
    /**
     * 客户名称
     */
    public String customerName;
}
