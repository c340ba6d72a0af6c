/*
 * Null-tolerant emptiness checks. isNotEmpty is the exact negation of isEmpty, so null counts as
 * empty.
 */
package com.obnovia.app.customer.utils;

import java.util.List;

public class ListUtil {

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
