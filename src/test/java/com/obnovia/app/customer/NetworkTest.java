/*
 * Exercises ApiModel's request pipeline through the ResultHandler callbacks. Probe records which
 * callbacks ran and the data or code they got. The tests cover no network, where the call is
 * rejected before onStart and a toast is shown, and a stopped server, which fails with code "-1".
 * They also cover a token refused after logout, which sends Home back to login, and uploads whose
 * returned URLs download the same bytes.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.DownService;
import com.obnovia.app.customer.api.request.SendSmsReq;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.response.SendSmsRes;
import com.obnovia.app.customer.api.response.UploadImgRes;
import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.networker.NetworkerClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NetworkTest extends AppTestBase {

    /** Records what the app's callback chain delivers. */
    private static class Probe<T> extends ResultHandler<T> {
        boolean started, finished;
        T data;
        String code;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        protected void onSuccess(T d) {
            data = d;
            code = "200";
        }

        @Override
        protected void onFailed(String c, String msg) {
            code = c;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Test
    public void offlineCallToastsAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and the network list are cleared, so every connectivity
        // query reports offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
        SendSmsReq req = new SendSmsReq();
        req.customerTel = SAMPLE_TEL;
        Probe<SendSmsRes> probe = new Probe<>();
        new ApiModel().sendSms(req, probe);
        // These asserts run before any idling, so offline the call is answered at once: onFinish
        // runs, while onStart and both result callbacks don't.
        assertTrue(probe.finished);
        assertFalse(probe.started);
        assertNull(probe.code);
        assertEquals("网络不可用，请检查网络", lastToast());
        // Runs pending work before confirming that the server received no SMS request.
        idleUntil(() -> true);
        assertNull(server.lastSmsCode(SAMPLE_TEL));
    }

    @Test
    public void unreachableBackendFailsAndFinishes() {
        // With the server stopped, onStart still runs at once. The connection failure arrives
        // later, reported as code "-1" with no data.
        server.stop();
        SendSmsReq req = new SendSmsReq();
        req.customerTel = SAMPLE_TEL;
        Probe<SendSmsRes> probe = new Probe<>();
        new ApiModel().sendSms(req, probe);
        assertTrue(probe.started);
        idleUntil(() -> probe.finished);
        assertEquals("-1", probe.code);
        assertNull(probe.data);
    }

    @Test
    public void refusedTokenEndsInLogin() {
        LoginCustomerInfo info = loginSample();
        BaseCustomerLoginReq req = new BaseCustomerLoginReq();
        req.customerId = info.customerId;
        req.customerToken = info.loginToken;
        Probe<Void> logout = new Probe<>();
        // Logs out on the backend only. The token becomes invalid while the stored login stays, so
        // Home starts with a token the server refuses.
        new ApiModel().logout(req, logout);
        idleUntil(() -> logout.finished);
        HomeActivity home = launch(HomeActivity.class);
        // Home's own request gets the refusal; that clears the stored login, finishes Home and
        // starts LoginActivity in a new task.
        idleUntil(() -> StorageUtils.getLoginInfo() == null);
        assertTrue(home.isFinishing());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void uploadedFilesDownloadAgain() throws Exception {
        // One small UTF-8 text file in the cache dir is uploaded as image, video and error file
        // alike.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        byte[] bytes = "上传的内容 123".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        ApiModel api = new ApiModel();
        Probe<UploadImgRes> img = new Probe<>();
        Probe<UploadImgRes> video = new Probe<>();
        Probe<Void> error = new Probe<>();
        api.uploadImg(file.getPath(), img);
        api.uploadVideo(file.getPath(), video);
        api.uploadErrorFile(file.getPath(), error);
        idleUntil(() -> img.finished && video.finished && error.finished);
        // The error upload returns Void, so only its code is checked.
        assertEquals("200", error.code);
        // A separate DownService client on RunningContext.BASEURL fetches each returned url
        // synchronously through execute().
        DownService down = NetworkerClient.create(RunningContext.BASEURL, DownService.class);
        for (Probe<UploadImgRes> p : java.util.Arrays.asList(img, video)) {
            // The server keeps the uploaded file's name, "note.txt", in both responses.
            assertEquals("note.txt", p.data.fileName);
            // Comparing bytes shows the server stored and served the file unchanged.
            assertArrayEquals(bytes, down.downloadFile(p.data.url).execute().bytes());
        }
    }
}
