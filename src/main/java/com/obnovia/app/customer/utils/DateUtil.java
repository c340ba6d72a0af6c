/*
 * Formats a Date with a new SimpleDateFormat on each call in the default locale, so no formatter
 * instance is shared between threads.
 */
package com.obnovia.app.customer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 按 pattern 格式化日期，如 yyyyMMddHHmmss
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }
}
