/*
 * Common base for the app's activities. Every instance registers with RunningContext in onCreate
 * and unregisters in onDestroy. Subclasses also get helpers to size and wire the translucent title
 * bar and to show an OK/Cancel dialog.
 */
package com.obnovia.app.customer.component.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.component.view.TranslucentActionBar;

/**
 * Activity 基类：登记到 RunningContext 的 Activity 栈
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RunningContext.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from the registry before the framework's own teardown in
        // super.onDestroy runs.
        RunningContext.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 系统状态栏高度（px）
     */
    protected int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name. An identifier of 0 means it
        // was not found, and the method then returns 0, so the title bar's spacer collapses.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 透明状态栏下的标题栏：显示标题和返回按钮，点返回结束页面
     */
    protected void initActionBar(TranslucentActionBar actionBar, String title) {
        // The left side gets only the back icon and no text. The right side gets neither icon nor
        // text, so setData hides it entirely.
        actionBar.setData(title, R.mipmap.ic_back, null, 0, null, new TranslucentActionBar.ActionBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // 没有右侧按钮
            }
        });
        actionBar.setStatusBarHeight(getStatusBarHeight());
    }

    /**
     * 确认对话框，点"确定"时回调 onConfirm
     */
    protected void showDialog(String msg, DialogInterface.OnClickListener onConfirm) {
        // The Cancel button only dismisses; onConfirm is the sole way the caller learns of a
        // choice.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
