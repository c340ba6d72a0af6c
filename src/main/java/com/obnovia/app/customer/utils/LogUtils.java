/*
 * Logging helpers that join any number of message strings in order, with no separator. Each helper
 * passes the joined text with its tag to the LoggerView method of the same level. All five levels
 * repeat the same loop.
 */
package com.obnovia.app.customer.utils;

import com.obnovia.app.customer.component.view.LoggerView;

public class LogUtils {

    /**
     * Pieces are joined as they are, so ("id=", "7") logs "id=7". A null piece appends "null", and
     * passing no pieces logs an empty message.
     */
    public static void i(String tag, String... msgs) {
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            builder.append(msg);
        }
        LoggerView.i(tag, builder.toString());
    }

    public static void v(String tag, String... msgs) {
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            builder.append(msg);
        }
        LoggerView.v(tag, builder.toString());
    }

    public static void d(String tag, String... msgs) {
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            builder.append(msg);
        }
        LoggerView.d(tag, builder.toString());
    }

    public static void w(String tag, String... msgs) {
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            builder.append(msg);
        }
        LoggerView.w(tag, builder.toString());
    }

    /**
     * Joins the same way as i; only the LoggerView level differs.
     */
    public static void e(String tag, String... msgs) {
        StringBuilder builder = new StringBuilder();
        for (String msg : msgs) {
            builder.append(msg);
        }
        LoggerView.e(tag, builder.toString());
    }
}
