package com.obnovia.networker.callback;

/**
 * 请求结果回调，所有方法都在主线程调用：
 * start -> success 或 failed -> finish。
 * 网络或解析异常时 failed 的 code 为 "-1"。
 */
public interface ResultCallback<T> {

    void start();

    void success(T data);

    void failed(String code, String msg);

    void finish();
}
