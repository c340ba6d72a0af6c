/*
 * NetworkerClient implements it with a lambda performing a blocking GET.
 */
package com.obnovia.networker.retrofit;

import java.io.IOException;

/**
 * 同步请求，execute 在调用线程上执行并返回响应体
 */
public interface Call<T> {

    T execute() throws IOException;
}
