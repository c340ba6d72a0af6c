/*
 * Static helpers that show short Toasts. showNotNetwork is a fixed-text wrapper around showToast
 * for the no-network case.
 */
package com.obnovia.app.customer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNotNetwork(Context context) {
        showToast(context, "网络不可用，请检查网络");
    }
}
