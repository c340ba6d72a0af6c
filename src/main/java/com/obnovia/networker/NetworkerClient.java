/*
 * Builds runtime proxies for service interfaces. buildCall picks a request style from each
 * method's declared return type. An SSCall method becomes an asynchronous POST whose body is JSON
 * from the @Body argument or multipart parts from @Part arguments. A retrofit Call method becomes
 * a deferred blocking GET. Requests are built when the proxy method is called, but nothing is sent
 * until enqueue or execute.
 */
package com.obnovia.networker;

import com.alibaba.fastjson.JSON;
import com.obnovia.networker.calladater.SSCall;
import com.obnovia.networker.http.Body;
import com.obnovia.networker.http.GET;
import com.obnovia.networker.http.Multipart;
import com.obnovia.networker.http.POST;
import com.obnovia.networker.http.Part;
import com.obnovia.networker.http.Url;
import com.obnovia.networker.retrofit.Call;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 根据接口上的注解生成请求：
 * SSCall 方法：@POST + @Body（JSON）或 @Multipart + @POST + @Part；
 * retrofit.Call 方法：@GET + @Url，同步下载。
 */
public final class NetworkerClient {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

    // 所有请求共用一个 OkHttpClient（连接池、线程池）
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private NetworkerClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(final String baseUrl, Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // equals/hashCode/toString 交给 handler 自身
                        if (method.getDeclaringClass() == Object.class) {
                            // Invoking on the handler rather than the proxy avoids re-entering
                            // invoke, so equality and hashing follow the handler instance.
                            return method.invoke(this, args);
                        }
                        // A method without parameters gives a null args array, which is replaced
                        // by an empty one so the builders can loop over it.
                        return buildCall(baseUrl, method, args == null ? new Object[0] : args);
                    }
                });
    }

    private static Object buildCall(String baseUrl, Method method, Object[] args) {
        Class<?> returnType = method.getReturnType();
        if (returnType == SSCall.class) {
            // The type argument of SSCall<X>, e.g. BaseResult<Foo>, becomes the type the response
            // body is parsed into.
            Type resultType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            return new SSCall<>(sClient.newCall(buildPost(baseUrl, method, args)), resultType);
        }
        if (returnType == Call.class) {
            final Request request = buildGet(baseUrl, method, args);
            // The request is fixed here, but each execute sends it again through the shared client
            // on the calling thread.
            return (Call<ResponseBody>) () -> {
                Response response = sClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    // The response is closed before throwing, so no connection is held. On
                    // success, the caller owns the returned body and must close it.
                    response.close();
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                return response.body();
            };
        }
        throw new IllegalArgumentException("Unsupported return type of " + method);
    }

    private static Request buildPost(String baseUrl, Method method, Object[] args) {
        POST post = method.getAnnotation(POST.class);
        if (post == null) {
            throw new IllegalArgumentException("@POST missing on " + method);
        }
        RequestBody body;
        if (method.isAnnotationPresent(Multipart.class)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < args.length; i++) {
                if (hasAnnotation(method, i, Part.class)) {
                    // Each @Part argument must already be a MultipartBody.Part. Arguments without
                    // @Part are ignored.
                    builder.addPart((MultipartBody.Part) args[i]);
                }
            }
            body = builder.build();
        } else {
            Object content = null;
            for (int i = 0; i < args.length; i++) {
                if (hasAnnotation(method, i, Body.class)) {
                    // With several @Body parameters the last one wins. With none, content stays
                    // null.
                    content = args[i];
                }
            }
            body = RequestBody.create(JSON_TYPE, JSON.toJSONString(content));
        }
        // The path is joined to baseUrl by plain concatenation, so the slash between them must
        // come from exactly one of the two.
        return new Request.Builder().url(baseUrl + post.value()).post(body).build();
    }

    private static Request buildGet(String baseUrl, Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        if (get == null) {
            throw new IllegalArgumentException("@GET missing on " + method);
        }
        String url = baseUrl + get.value();
        for (int i = 0; i < args.length; i++) {
            if (hasAnnotation(method, i, Url.class)) {
                // An @Url argument replaces the whole baseUrl plus path, which is why the @GET
                // value may be empty.
                url = (String) args[i];
            }
        }
        return new Request.Builder().url(url).get().build();
    }

    private static boolean hasAnnotation(Method method, int index, Class<? extends Annotation> type) {
        for (Annotation annotation : method.getParameterAnnotations()[index]) {
            if (annotation.annotationType() == type) {
                return true;
            }
        }
        return false;
    }
}
