/*
 * Static vehicle record returned in GetCarInfoRes, combining identity and hardware codes, sale and
 * service status, and the selling dealer's contact details. All fields except the Integer
 * vehicleId are strings, including saleTime, so dates arrive unparsed.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

public class Vehicle implements Serializable {
    /**
     * 车辆信息ID
     */
    public Integer vehicleId;
    /**
     * 车辆VIN码
     */
    public String vehicleVin;
    /**
     * 车辆名称
     */
    public String vehicleName;
    /**
     * 车辆类型
     */
    public String vehicleType;
    /**
     * 车辆Mac
     */
    public String vehicleMac;
    /**
     * 车辆发动机编号
     */
    public String vehicleEngineNum;
    /**
     * 销售时间
     */
    public String saleTime;
    /**
     * 服务状态
     */
    public String serviceStatus;
    /**
     * 经销商
     */
    public String dealer;
    /**
     * 经销商地址
     */
    public String dealerAddress;
    /**
     * 经销商联系人
     */
    public String dealerContacts;
    /**
     * 经销商联系电话
     */
    public String dealerTel;
}
