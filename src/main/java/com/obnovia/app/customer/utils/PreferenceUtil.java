/*
 * Reads and writes typed values in one private SharedPreferences file, fetched anew from the
 * application context on every call. Every write uses commit, so it blocks until the value is
 * stored on disk. Getters return defValue when the key is absent.
 */
package com.obnovia.app.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnovia.app.customer.RunningContext;

/**
 * SharedPreferences 读写
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "customer_preference";

    /**
     * The tests write false under IS_FIRST_IN_KEY to mark consent as given.
     */
    public static class KEY {

        //是否第一次进入（未同意协议）
        public static final String IS_FIRST_IN_KEY = "is_first_in";
    }

    /**
     * RunningContext.sAppContext must be set before any getter or writer is called.
     */
    private static SharedPreferences getPreferences() {
        return RunningContext.sAppContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void commitBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * value 为 null 时删除该值
     */
    public static void commitString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void commitLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }
}
