/*
 * Vehicle lookup result that pairs static vehicle and dealer data with the vehicle's state record.
 */
package com.obnovia.app.customer.api.response;

import com.obnovia.app.customer.api.vo.Vehicle;
import com.obnovia.app.customer.api.vo.VehicleState;

import java.io.Serializable;

public class GetCarInfoRes implements Serializable {

    public Vehicle vehicle;

    public VehicleState vehicleState;
}
