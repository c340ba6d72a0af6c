/*
 * Stock record for a part's material at one station; stockNum is a BigDecimal, so quantities keep
 * exact decimal values. year corresponds to PartInfoPageReq's year filter.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartInfo implements Serializable {
    public Integer id;
    /**
     * 配件名称
     */
    public String partName;
    /**
     * 年份
     */
    public String year;

    /**
     * 物料编码
     */
    public String materialCode;

    /**
     * 物料名称
     */
    public String materialName;
    /**
     * 库存数量
     */
    public BigDecimal stockNum;
    /**
     * 站点编码
     */
    public String stationNo;
    /**
     * 站点名称
     */
    public String stationName;
}
