/*
 * Paged notice-message query: inherited login and paging fields plus a title filter.
 */
package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BasePageCustomerLoginReq;

public class CustomerNoticeMsgPageReq extends BasePageCustomerLoginReq {

    /**
     * 消息标题
     */
    public String title;
}
