/*
 * Runs one OkHttp call in the background and replays its outcome on the main thread as start, then
 * success or failed, then end. start runs before the call is queued. The body is read and parsed
 * with fastjson on OkHttp's thread, and only the outcome crosses to the main thread. Transport,
 * HTTP-status and parse errors all become failed with code -1.
 */
package com.obnovia.networker.calladater;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.obnovia.networker.callback.BaseResult;
import com.obnovia.networker.callback.ResultCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 异步请求：在后台线程执行，把返回的 BaseResult 解析后交给主线程上的回调
 *
 * @param <T> BaseResult&lt;X&gt;，回调拿到的是其中的 X
 */
public class SSCall<T> {

    private static final String ERROR_CODE = "-1";

    private final Call mCall;
    private final Type mResultType;
    // BaseResult<Void>：data 不读取（如 uploadErrorFile 仍会收到上传结果）
    private final boolean mIgnoreData;

    /**
     * @param call       OkHttp 请求
     * @param resultType 响应体要解析成的类型，即 T
     */
    public SSCall(Call call, Type resultType) {
        this.mCall = call;
        // For a type like BaseResult<Void>, the response is parsed as raw BaseResult and data is
        // cleared, so success receives null.
        this.mIgnoreData = resultType instanceof ParameterizedType
                && ((ParameterizedType) resultType).getActualTypeArguments()[0] == Void.class;
        this.mResultType = mIgnoreData ? BaseResult.class : resultType;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void enqueue(final ResultCallback cb) {
        runOnMain(cb::start);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(cb, errorMessage(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final BaseResult result;
                // try-with-resources closes the body on every path, including the early return for
                // a non-2xx status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(cb, "HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    String text = body == null ? null : body.string();
                    result = text == null ? null : (BaseResult) JSON.parseObject(text, mResultType);
                } catch (Exception e) {
                    deliverError(cb, errorMessage(e));
                    return;
                }
                // A missing body, or JSON that parses to null, is reported here as a failure.
                if (result == null) {
                    deliverError(cb, "empty response");
                    return;
                }
                if (mIgnoreData) {
                    result.data = null;
                }
                // The server's code decides the outcome. Only 200 reaches success; any other code
                // goes to failed with its msg. end always follows.
                runOnMain(() -> {
                    if (result.isSuccess()) {
                        cb.success(result.data);
                    } else {
                        cb.failed(result.code, result.msg);
                    }
                    cb.end();
                });
            }
        });
    }

    private static void deliverError(final ResultCallback<?> cb, final String msg) {
        runOnMain(() -> {
            cb.failed(ERROR_CODE, msg);
            cb.end();
        });
    }

    private static String errorMessage(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    // 已在主线程时直接执行，否则投递到主线程
    private static void runOnMain(Runnable r) {
        // Running inline keeps start synchronous when enqueue is called from the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
