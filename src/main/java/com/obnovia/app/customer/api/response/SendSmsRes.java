/*
 * Carries the SMS code id that login and registration requests send back.
 */
package com.obnovia.app.customer.api.response;

import java.io.Serializable;

public class SendSmsRes implements Serializable {
    /**
     * 短信验证码ID
     */
    public String smsCodeId;
}
