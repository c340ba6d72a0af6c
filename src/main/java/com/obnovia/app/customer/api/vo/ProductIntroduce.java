/*
 * Product introduction entry with the same title, URL, video and timestamp fields as
 * CustomerNoticeMsg, plus a type that matches ProductIntroducePageReq.type; unlike
 * CustomerNoticeMsg it implements Serializable.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

public class ProductIntroduce implements Serializable {

    public Integer id;
    /**
     * 标题
     */
    public String title;
    /**
     * 副标题
     */
    public String subTitle;

    /**
     * 产品类型
     */
    public String type;
    /**
     * 路径url
     */
    public String pathUrl;
    public String contentUrl;

    /**
     * 视频
     */
    public String videoUrl;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新时间
     */
    public String updateTime;

}
