/*
 * Vehicle lookup by VIN that carries no customer id or token.
 */
package com.obnovia.app.customer.api.request;

import java.io.Serializable;

public class GetCarInfoReq implements Serializable {

    /**
     * VIN码
     */
    public String vehicleVin;
}
