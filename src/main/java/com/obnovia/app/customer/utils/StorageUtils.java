/*
 * Reads and writes app settings through PreferenceUtil under the key names in KEY. Login info is
 * stored as fastjson text and location as Gson text. Each is paired with a timestamp key that the
 * expiry and period checks read back. saveLoginInfo and setCurrentLocation skip null input and
 * leave any earlier value in place.
 */
package com.obnovia.app.customer.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obnovia.app.customer.dto.LocationInfo;
import com.obnovia.app.customer.dto.LoginCustomerInfo;

/**
 * Typed access to values kept through PreferenceUtil: login info, push settings, location,
 * selected VIN and contact numbers by contact type.
 */
public class StorageUtils {

    /**
     * Preference key names; CONTACT_TEL_KEY is a format template with one %s slot filled per
     * contact type.
     */
    static class KEY {

        //存储登录用户信息key
        public static String LOGIN_USER_KEY = "login_user";

        //登录用户保持标志时间key
        public static String LOGIN_USER_KEEP_TIME_KEY = "login_user_keep_time";

        //推送注册ID
        public static String PUSH_REGISTER_ID_KEY = "push_register_id";

        //推送别名
        public static String PUSH_ALIAS_KEY = "push_alias";

        //推送是否已经设置过别名
        public static String IS_SET_PUSH_ALIAS_KEY = "is_set_push_alias";

        //存储当前定位
        public static String LOCATION_KEY = "location";

        //存储当前定位保存时间
        public static String LOCATION_TIME_KEY = "location_time";

        //存储显示模式key
        public static String SHOW_MODE_KEY = "show_mode";

        //存储最近一次保存的诊断项目key
        public static String FAULT_CATEGORY_KEY = "fault_category";

        //存储最近一次保存选择的VIN key
        public static String SELECTED_VIN = "selected_vin";

        //存储联系电话
        public static String CONTACT_TEL_KEY = "CONTACT_TEL_KEY:%s";
    }

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; the L suffix makes the product a long.
     */
    public static long LOGIN_KEEP_INTERVAL_VALID_TIME = 1000L * 60 * 60 * 24;

    /**
     * The keep time is stamped before the JSON is written, so the one-day window restarts at every
     * successful save.
     */
    public static void saveLoginInfo(LoginCustomerInfo info) {
        String infoStr = null;
        if (null != info) {
            infoStr = JSON.toJSONString(info);
        }

        if (!TextUtils.isEmpty(infoStr)) {
            setLoginUserExpire();
            PreferenceUtil.commitString(KEY.LOGIN_USER_KEY, infoStr);
        }
    }

    /**
     * Returns null when nothing, or an empty string, is stored. Otherwise it parses with fastjson,
     * the same library saveLoginInfo writes with.
     */
    public static LoginCustomerInfo getLoginInfo() {
        String info = PreferenceUtil.getString(KEY.LOGIN_USER_KEY, null);
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        return JSON.parseObject(info, LoginCustomerInfo.class);
    }

    /**
     * Returns true while no more than 86,400,000 ms have passed since the keep time: saved 23
     * hours ago gives true, 25 hours ago gives false. With no stored time the default is the
     * current time, so elapsed is about 0 and the result is true.
     */
    public static boolean isLoginUserExpire() {
        long keepTime = PreferenceUtil.getLong(KEY.LOGIN_USER_KEEP_TIME_KEY, System.currentTimeMillis());
        return (System.currentTimeMillis() - keepTime) <= LOGIN_KEEP_INTERVAL_VALID_TIME;
    }

    /**
     * The stamp written here is the keep time that isLoginUserExpire measures from.
     */
    public static void setLoginUserExpire() {
        long currentTime = System.currentTimeMillis();
        PreferenceUtil.commitLong(KEY.LOGIN_USER_KEEP_TIME_KEY, currentTime);
    }

    public static void setPushRegisterId(String registerId) {
        PreferenceUtil.commitString(KEY.PUSH_REGISTER_ID_KEY, registerId);
    }

    /**
     * Null when no register ID has been saved.
     */
    public static String getPushRegisterId() {
        return PreferenceUtil.getString(KEY.PUSH_REGISTER_ID_KEY, null);
    }

    /**
     * The flag is set to true whatever alias is passed, including null; isSetPushAlias reads false
     * until this runs.
     */
    public static void setPushAlias(String alias) {
        PreferenceUtil.commitString(KEY.PUSH_ALIAS_KEY, alias);
        PreferenceUtil.commitBoolean(KEY.IS_SET_PUSH_ALIAS_KEY, true);
    }

    public static boolean isSetPushAlias() {
        return PreferenceUtil.getBoolean(KEY.IS_SET_PUSH_ALIAS_KEY, false);
    }

    //判断距上次保存定位的时间是否大于intervalTime，从未保存过定位时返回true
    public static boolean isOverLocationPeriod(long intervalTime) {
        // 0 serves as the never-saved marker, since setCurrentLocation always writes the current
        // time.
        long locationTime = PreferenceUtil.getLong(KEY.LOCATION_TIME_KEY, 0L);
        if (locationTime == 0L) {
            return true;
        }

        // Strictly greater: saved 600,000 ms ago with an interval of 300,000 gives true, and an
        // elapsed time equal to the interval gives false.
        return (System.currentTimeMillis() - locationTime) > intervalTime;
    }

    public static void setCurrentLocation(LocationInfo location) {
        String locationStr = null;
        if (null != location) {
            locationStr = new Gson().toJson(location);
        }

        // The time is written after the location, so isOverLocationPeriod measures from the latest
        // stored location.
        if (!TextUtils.isEmpty(locationStr)) {
            PreferenceUtil.commitString(KEY.LOCATION_KEY, locationStr);
            PreferenceUtil.commitLong(KEY.LOCATION_TIME_KEY, System.currentTimeMillis());
        }
    }

    public static LocationInfo getCurrentLocation() {
        String location = PreferenceUtil.getString(KEY.LOCATION_KEY, null);
        if (TextUtils.isEmpty(location)) {
            return null;
        }

        // Parsed with Gson to match setCurrentLocation, unlike login info, which uses fastjson.
        return new Gson().fromJson(location, LocationInfo.class);
    }

    public static void setSelectedVin(String vin) {
        PreferenceUtil.commitString(KEY.SELECTED_VIN, vin);
    }

    public static void clearSelectedVin() {
        // Storing "" matches getSelectedVin's default, so callers see "" whether the VIN was
        // cleared or never set.
        PreferenceUtil.commitString(KEY.SELECTED_VIN, "");
    }

    public static String getSelectedVin() {
        return PreferenceUtil.getString(KEY.SELECTED_VIN, "");
    }

    public static void setContactTel(String contactTelType, String contact) {
        // One key per contact type: type 1 gives CONTACT_TEL_KEY:1, and a null type gives
        // CONTACT_TEL_KEY:null.
        String key = String.format(KEY.CONTACT_TEL_KEY, contactTelType);
        PreferenceUtil.commitString(key, contact);
    }

    public static String getContactTel(String contactTelType) {
        // Built with the same format as setContactTel so reads find the key that was written;
        // returns "" when absent.
        String key = String.format(KEY.CONTACT_TEL_KEY, contactTelType);
        return PreferenceUtil.getString(key, "");
    }

    public static void clearLogin() {
        // Only the login user entry is touched; the keep-time key keeps its old stamp for
        // isLoginUserExpire.
        PreferenceUtil.commitString(KEY.LOGIN_USER_KEY, null);
    }
}
