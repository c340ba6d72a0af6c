/*
 * Upload result naming the stored file and its URL; toString prints both quoted, e.g. url='null'
 * when url is unset.
 */
package com.obnovia.app.customer.api.response;

import java.io.Serializable;

/**
 * 上传图片响应数据
 */
public class UploadImgRes implements Serializable {

    public String fileName;
    public String url;

    @Override
    public String toString() {
        return "UploadImgRes{" +
                "fileName='" + fileName + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
