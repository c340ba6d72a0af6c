/*
 * Serializable value object for one home-page banner; its fields are public, and only the image
 * url also has a getter.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class CustomerNoticeBanner implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 点击后打开的页面url
     */
    public String pathUrl;

    /**
     * 图片url
     */
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
