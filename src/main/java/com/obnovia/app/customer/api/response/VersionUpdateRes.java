/*
 * Version check response; AboutActivity.parseJson reads these same keys from raw JSON and compares
 * latestVersionCode with the installed app's version code.
 */
package com.obnovia.app.customer.api.response;

import java.io.Serializable;

public class VersionUpdateRes implements Serializable {

    /**
     * 最新版本号
     */
    public String latestVersion;
    /**
     * 最新版本code
     */
    public Integer latestVersionCode;
    /**
     * 下载地址
     */
    public String latestVersionUrl;
    /**
     * 是否强制标记
     */
    public boolean constraint;
    /**
     * 版本描述
     */
    public String versionDesc;
}
