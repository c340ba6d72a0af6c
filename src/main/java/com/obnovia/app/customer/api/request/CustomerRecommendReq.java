/*
 * Submission with text content, a video URL and an image URL; anonymityFlag is a boxed Boolean, so
 * it can be left null.
 */
package com.obnovia.app.customer.api.request;

import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;

public class CustomerRecommendReq extends BaseCustomerLoginReq {


    /**
     * 内容
     */
    public String content;

    /**
     * 视频url
     */
    public String videoUrl;

    /**
     * 图片url
     */
    public String imgUrl;

    /**
     * 是否匿名
     */
    public Boolean anonymityFlag;
}
