/*
 * Four-step contract that SSCall drives and ResultHandler implements for the app.
 */
package com.obnovia.networker.callback;

/**
 * 请求结果回调，所有方法都在主线程调用：
 * start -> success 或 failed -> end。
 * 不叫 finish：页面里的匿名回调调用的 finish() 要落到 Activity 上。
 * 网络或解析异常时 failed 的 code 为 "-1"。
 */
public interface ResultCallback<T> {

    void start();

    void success(T data);

    void failed(String code, String msg);

    void end();
}
