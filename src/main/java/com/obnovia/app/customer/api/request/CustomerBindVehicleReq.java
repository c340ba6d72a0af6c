/*
 * Binding request that pairs the inherited login identity with one vehicle VIN.
 */
package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;

public class CustomerBindVehicleReq extends BaseCustomerLoginReq {
    /**
     * 车辆VIN码
     */
    public String vehicleVin;
}
