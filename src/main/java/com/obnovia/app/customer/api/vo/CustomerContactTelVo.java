/*
 * Pairs a contact type code with its phone number.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

public class CustomerContactTelVo implements Serializable {
    /**
     * 联系类型
     */
    public String contactTelType;
    /**
     * 联系电话
     */
    public String contactTel;
}
