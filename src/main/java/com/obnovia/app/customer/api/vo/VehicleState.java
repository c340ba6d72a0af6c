/*
 * State record of one vehicle, returned beside Vehicle in GetCarInfoRes: sensor and instrument
 * status, address and coordinates with their update time, issue status, and delete-flag and audit
 * fields. Its id is a Long, unlike Vehicle's Integer vehicleId, and every other value, including
 * coordinates and times, is a string.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

public class VehicleState implements Serializable {
    /**
     * 车辆信息ID
     */
    public Long vehicleStateId;

    /**
     * 车辆VIN码
     */
    public String vehicleVin;

    /**
     * 车辆名称
     */
    public String vehicleName;
    /**
     * 车辆传感器状态
     */
    public String vehicleStatus;
    /**
     * 车辆仪表盘
     */
    public String vehicleInstrument;
    /**
     * 车辆地址
     */
    public String vehicleAddress;
    /**
     * 车辆纬度
     */
    public String vehicleLatitude;
    /**
     * 车辆经度
     */
    public String vehicleLongitude;
    /**
     * 车辆坐标更新时间
     */
    public String coordinateUpdateTime;
    /**
     * 车辆问题状态
     */
    public String vehicleIssueStatus;
    /**
     * 删除标志
     */
    public String delFlag;
    /**
     * 备注
     */
    public String remark;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 创建人
     */
    public String createBy;
    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 更新人
     */
    public String updateBy;
}
