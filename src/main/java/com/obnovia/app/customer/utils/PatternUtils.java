/*
 * Validates mobile numbers: 11 characters, starting with 1, a second digit from 3 to 9, then nine
 * digits.
 */
package com.obnovia.app.customer.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PatternUtils {
    private static String PHONE_REGEX = "^1[3-9]\\d{9}$";

    public static boolean checkPhone(String phone) {

        // Null, empty or whitespace-only input is rejected before the regex runs.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            return false;
        }

        if (phone.length() != 11) {
            return false;
        }

        Pattern pattern = Pattern.compile(PHONE_REGEX);
        return pattern.matcher(phone).matches();
    }

    public static void main(String[] args) {
        // The sample matches, so this prints "result:true".
        boolean result = PatternUtils.checkPhone("13000000000");
        System.out.println("result:" + result);
    }
}
