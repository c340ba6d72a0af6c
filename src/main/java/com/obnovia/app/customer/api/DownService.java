/*
 * Declares a streamed GET download whose URL is supplied per call, yielding the raw ResponseBody.
 */
package com.obnovia.app.customer.api;

import com.obnovia.networker.http.GET;
import com.obnovia.networker.http.Streaming;
import com.obnovia.networker.http.Url;
import com.obnovia.networker.retrofit.Call;

import okhttp3.ResponseBody;

public interface DownService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
