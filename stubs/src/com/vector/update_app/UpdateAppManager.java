/*
 * Stand-in for the app update library's manager (com.vector.update_app.UpdateAppManager), which is
 * not served by any registry; only the members this app calls. checkNewApp posts to the update URL
 * through the app's HttpManager and reports through the UpdateCallback; a new version is shown in a
 * dialog whose button opens the apk URL.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    private final Activity mActivity;
    private final String mUpdateUrl;
    private final HttpManager mHttpManager;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mUpdateUrl = builder.mUpdateUrl;
        mHttpManager = builder.mHttpManager;
    }

    /**
     * 检查新版本
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        mHttpManager.asyncPost(mUpdateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /**
     * 更新对话框：版本号、更新内容；强制更新时不能取消
     */
    void showUpdateDialog(final UpdateAppBean bean) {
        if (mActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + bean.getNewVersion())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    try {
                        // The apk URL is handed to whatever app can open it, where the real
                        // library downloads and installs the apk itself.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no app can open " + bean.getApkFileUrl(), e);
                    }
                });
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    public static class Builder {
        private Activity mActivity;
        private String mUpdateUrl;
        private HttpManager mHttpManager;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        /**
         * 本替身只会 POST（HttpManager 只有 asyncPost）
         */
        public Builder setPost(boolean post) {
            // The flag is ignored here; in the real library, false makes checkNewApp send a GET
            // instead of a POST.
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
