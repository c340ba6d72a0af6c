/*
 * Map point for one device; coordinates are strings, but latelyUpdateTime is a java.util.Date,
 * unlike the string timestamps elsewhere. engineType and type have the same doc label but are
 * separate fields.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;
import java.util.Date;

public class LocationPointVo implements Serializable {

    /**
     * 纬度
     */
    public String latitude;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 名称
     */
    public String name;
    /**
     * 引擎状态
     */
    public String status;
    /**
     * 设备唯一码
     */
    public String uniqueNo;
    /**
     * 最后更新时间
     */
    public Date latelyUpdateTime;
    /**
     * 设备类型
     */
    public String engineType;
    /**
     * 设备类型
     */
    public String type;
}
