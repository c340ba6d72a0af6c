/*
 * Stand-in for the app update library's network hook (com.vector.update_app.HttpManager), which is
 * not served by any registry; only the one call this app needs. The app implements it
 * (api.UpdateHttpManager); UpdateAppManager.checkNewApp posts through it.
 */
package com.vector.update_app;

/**
 * Unlike the real interface, asyncPost here takes no params map.
 */
public interface HttpManager {

    /**
     * 异步 POST 到 url，结果交给 callback
     */
    void asyncPost(String url, Callback callback);

    interface Callback {
        /**
         * 服务器返回的 json 文本
         */
        void onResponse(String result);

        void onError(String error);
    }
}
