/*
 * Stand-in for the app update library's check callback (com.vector.update_app.UpdateCallback), which
 * is not served by any registry; only the members this app overrides. UpdateAppManager.checkNewApp
 * calls onBefore, then after the post onAfter, parseJson and hasNewApp or noNewApp.
 */
package com.vector.update_app;

import android.util.Log;

public abstract class UpdateCallback {

    private static final String TAG = "UpdateCallback";

    /**
     * 把服务器返回的 json 解析成 UpdateAppBean
     */
    protected abstract UpdateAppBean parseJson(String json);

    /**
     * 网络请求之前
     */
    protected void onBefore() {
        Log.d(TAG, "update check started");
    }

    /**
     * 网络请求之后
     */
    protected void onAfter() {
        Log.d(TAG, "update check answered");
    }

    /**
     * 有新版本：默认弹出更新对话框
     */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showUpdateDialog(updateApp);
    }

    /**
     * 没有新版本，或者检查失败（error 说明原因）
     */
    protected abstract void noNewApp(String error);
}
