/*
 * Adapts the networker ResultCallback to app-side hooks. Each interface method (start, success,
 * failed, end) forwards to the matching on* method, so subclasses override onStart, onSuccess,
 * onFailed and onFinish instead. Only onSuccess must be implemented. onFailed logs every failure
 * and sends the user to login when the code equals BaseResult.TOKEN_INVALID.
 */
package com.obnovia.app.customer.core;

import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.component.view.LoggerView;
import com.obnovia.networker.callback.BaseResult;
import com.obnovia.networker.callback.ResultCallback;

/**
 * 接口请求结果处理，所有回调都在主线程：
 * onStart -> onSuccess 或 onFailed -> onFinish
 */
public abstract class ResultHandler<T> implements ResultCallback<T> {

    private static final String TAG = "ResultHandler";

    /**
     * 请求开始前，子类可在此显示等待框
     */
    public void onStart() {
    }

    protected abstract void onSuccess(T data);

    /**
     * 请求失败：默认记录日志；登录令牌失效时清除登录并跳转登录页
     */
    protected void onFailed(String code, String msg) {
        LoggerView.e(TAG, "请求失败： errCode = " + code + " errMsg = " + msg);
        // A subclass that overrides onFailed without calling super loses both the log line and
        // this redirect to login.
        if (BaseResult.TOKEN_INVALID.equals(code)) {
            RunningContext.gotoLoginActivity();
        }
    }

    /**
     * 请求结束（无论成功失败），子类可在此关闭等待框
     */
    public void onFinish() {
    }

    /**
     * 未发出请求时（如无网络）直接通知结束
     */
    public void notifyFinish() {
        onFinish();
    }

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void success(T data) {
        onSuccess(data);
    }

    @Override
    public void failed(String code, String msg) {
        onFailed(code, msg);
    }

    @Override
    public void end() {
        onFinish();
    }
}
