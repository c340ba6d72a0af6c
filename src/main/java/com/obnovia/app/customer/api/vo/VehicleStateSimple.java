/*
 * Compact VIN-plus-state pair used in the login and customer info lists.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

public class VehicleStateSimple implements Serializable {
    public String vehicleVin;
    /**
     * 车辆状态信息
     */
    public String vehicleState;
}
