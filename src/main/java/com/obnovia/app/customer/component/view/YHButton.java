/*
 * Subclasses Button without adding any behaviour. All three constructors pass their arguments
 * unchanged to the matching Button constructor, so it inflates and styles exactly like a plain
 * Button.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 应用内统一使用的按钮，可在XML中直接使用
 */
public class YHButton extends Button {

    public YHButton(Context context) {
        super(context);
    }

    /**
     * XML支持的构造
     */
    public YHButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YHButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
