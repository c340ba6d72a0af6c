/*
 * Template for pages with a title bar. onCreate turns on the translucent status bar, inflates
 * layoutResID() and binds views with ButterKnife so that actionBar is filled. It then configures
 * the bar with setTitle() and only after that calls createView for the subclass.
 */
package com.obnovia.app.customer.component.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.obnovia.app.customer.component.view.TranslucentActionBar;

/**
 * 带标题栏的 Activity 基类：布局里需有 id 为 action_bar 的 TranslucentActionBar，
 * 显示 setTitle() 的标题和返回按钮
 */
public abstract class BaseActionBarActivity extends BaseActivity {

    /**
     * Assigned by the generated BaseActionBarActivity_ViewBinding during ButterKnife.bind.
     */
    protected TranslucentActionBar actionBar;

    /**
     * 页面布局
     */
    public abstract int layoutResID();

    /**
     * 标题
     */
    public abstract String setTitle();

    /**
     * 布局绑定完成后初始化页面
     */
    public abstract void createView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(layoutResID());
        ButterKnife.bind(this);

        // This must come after ButterKnife.bind; before it, actionBar is still null.
        initActionBar(actionBar, setTitle());

        createView(savedInstanceState);
    }
}
