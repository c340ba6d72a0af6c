/*
 * Lazy singleton with no state of its own, created through double-checked locking on a volatile
 * field. Its one job is to focus an EditText and ask the input method service to show the soft
 * keyboard for it.
 */
package com.obnovia.app.customer.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyboardHelper {

    private static volatile KeyboardHelper sInstance;

    private KeyboardHelper() {
    }

    public static KeyboardHelper getInstance() {
        if (sInstance == null) {
            synchronized (KeyboardHelper.class) {
                if (sInstance == null) {
                    sInstance = new KeyboardHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 等输入框显示到窗口上后再弹出
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, in which case no keyboard is shown.
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
