/*
 * Paged parts search that adds year and keyword filters to the inherited login and paging fields.
 */
package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BasePageCustomerLoginReq;

public class PartInfoPageReq extends BasePageCustomerLoginReq {
    /**
     * 年份
     */
    public String year;

    /**
     * 关键字
     */
    public String searchKeyWord;
}
