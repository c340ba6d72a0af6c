/*
 * Identity fields shared by logged-in requests; AboutActivity.logout fills only customerId and
 * customerToken and leaves platform at ANDROID.
 */
package com.obnovia.app.customer.api.request.base;

import java.io.Serializable;

public class BaseCustomerLoginReq implements Serializable {
    /**
     * 客户ID
     */
    public Integer customerId;
    /**
     * 登陆token
     */
    public String customerToken;
    /**
     * 平台
     */
    public String platform = "ANDROID";
}
