/*
 * Login result holding profile fields, the session token used by later login-base requests, and a
 * list of VehicleStateSimple summaries keyed by VIN.
 */
package com.obnovia.app.customer.api.response;

import com.obnovia.app.customer.api.vo.VehicleStateSimple;

import java.io.Serializable;
import java.util.List;

public class CustomerLoginRes implements Serializable {
    public Integer customerId;
    public String customerTel;
    public String customerPwd;
    public String customerName;
    public String customerToken;
    public String customerRole;

    /**
     * 车辆状态详情
     */
    public List<VehicleStateSimple> vehicleStateList;

}
