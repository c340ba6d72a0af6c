/*
 * Paged product-introduction query filtered by product type and title, plus the inherited login
 * and paging fields.
 */
package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BasePageCustomerLoginReq;

public class ProductIntroducePageReq extends BasePageCustomerLoginReq {

    /**
     * 产品类型
     */
    public String type;
    /**
     * 产品标题
     */
    public String title;
}
