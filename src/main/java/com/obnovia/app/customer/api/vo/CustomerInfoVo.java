/*
 * Customer profile with role and vehicle state summaries; it has the same fields as
 * CustomerLoginRes except the token.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoVo implements Serializable {

    public Integer customerId;
    public String customerTel;
    public String customerPwd;
    public String customerName;
    public String customerRole;
    public List<VehicleStateSimple> vehicleStateList;
}
