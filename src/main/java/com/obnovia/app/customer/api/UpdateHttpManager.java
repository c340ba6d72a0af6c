/*
 * Adapts the update library's HttpManager to the app's own API layer. asyncPost ignores the given
 * url, asks ApiModel.updateVersion for a VersionUpdateRes, and answers the library's Callback:
 * with the result serialized to JSON by fastjson on success, or with an error message otherwise.
 * The mAnswered flag lets onFinish report an error only when neither onSuccess nor onFailed ran
 * before it.
 */
package com.obnovia.app.customer.api;

import com.alibaba.fastjson.JSON;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.response.VersionUpdateRes;
import com.obnovia.app.customer.core.ResultHandler;
import com.vector.update_app.HttpManager;

/**
 * 版本更新库的网络实现：通过 ApiModel.updateVersion 请求，把 VersionUpdateRes 转成 json 文本交给更新库。
 * url 由更新库传入，和 ApiService 的 versionUpdate 路径相同，请求本身由 ApiModel 决定。
 */
public class UpdateHttpManager implements HttpManager {

    @Override
    public void asyncPost(String url, final Callback callback) {
        // The url argument is never read; the request target comes entirely from ApiModel.
        new ApiModel(RunningContext.sAppContext).updateVersion(new ResultHandler<VersionUpdateRes>() {
            // 是否已经回调过更新库（无网络时只会收到 onFinish）
            private boolean mAnswered = false;

            @Override
            protected void onSuccess(VersionUpdateRes result) {
                mAnswered = true;
                // A successful call with no body is still reported to the library as an error,
                // since there is nothing for it to parse.
                if (result == null) {
                    callback.onError("没有版本信息");
                } else {
                    callback.onResponse(JSON.toJSONString(result));
                }
            }

            @Override
            protected void onFailed(String code, String msg) {
                super.onFailed(code, msg);
                mAnswered = true;
                callback.onError(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Without this fallback the library would never hear back when only onFinish
                // fires.
                if (!mAnswered) {
                    mAnswered = true;
                    callback.onError("网络不可用");
                }
            }
        });
    }
}
