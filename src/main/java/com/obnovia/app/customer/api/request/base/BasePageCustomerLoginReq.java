/*
 * Adds pageNum and pageSize to the login fields; both are boxed, so an unset value is null.
 */
package com.obnovia.app.customer.api.request.base;

public class BasePageCustomerLoginReq extends BaseCustomerLoginReq {

    /**
     * 页数
     */
    public Integer pageNum;

    /**
     * 每页显示条数
     */
    public Integer pageSize;
}
