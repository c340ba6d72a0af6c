/*
 * Password login payload; it does not extend BaseCustomerLoginReq, so it carries no customer id or
 * token.
 */
package com.obnovia.app.customer.api.request;

import java.io.Serializable;

public class CustomerLoginPwdReq implements Serializable {
    /**
     * 手机号码
     */
    public String customerTel;

    /**
     * 客户密码
     */
    public String customerPwd;
}
