/*
 * Gives a year, shifted from the current one, as four-digit text.
 */
package com.obnovia.app.customer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    public static String getYear(int pastYears) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");

        // Positive values move forward and negative values move back, so -2 in year Y yields Y-2.
        calendar.add(Calendar.YEAR, pastYears);

        return dateFormat.format(calendar.getTime());
    }
}
