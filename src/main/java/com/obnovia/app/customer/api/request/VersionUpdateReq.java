/*
 * Version check payload; productCode has a fixed default, and currentVersionCode is a boxed
 * Integer that stays null unless set.
 */
package com.obnovia.app.customer.api.request;

import java.io.Serializable;

public class VersionUpdateReq implements Serializable {
    /**
     * 产品类型
     */
    public String productCode = "CUSTOMER_ANDROID_APP";
    /**
     * 当前版本Code
     */
    public Integer currentVersionCode;
}
