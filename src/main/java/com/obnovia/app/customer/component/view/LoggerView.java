/*
 * Static, non-instantiable wrapper whose five methods pass tag and message unchanged to the
 * matching android.util.Log level, with no filtering of their own.
 */
package com.obnovia.app.customer.component.view;

import android.util.Log;

/**
 * 日志输出，各级别直接转给 android.util.Log
 */
public final class LoggerView {

    private LoggerView() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
