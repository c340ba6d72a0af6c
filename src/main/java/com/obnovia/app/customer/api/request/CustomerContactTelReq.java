package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;

/**
 * 咨询电话
 */
public class CustomerContactTelReq extends BaseCustomerLoginReq {
    /**
     * 联系类型
     */
    public String contactTelType;
}
