/*
 * Phone number for an SMS request; SendSmsRes answers it with an smsCodeId.
 */
package com.obnovia.app.customer.api.request;

import java.io.Serializable;

public class SendSmsReq implements Serializable {
    /**
     * 手机号码
     */
    public String customerTel;
}
