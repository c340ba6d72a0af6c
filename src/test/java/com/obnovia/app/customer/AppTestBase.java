/*
 * Base for Robolectric tests against an in-process backend. Before each test there is a fresh
 * server and a logged-out RunningContext. After it, tracked activities are destroyed and the main
 * looper is drained, and only then is the server stopped. Helpers log in through the real
 * ApiModel, build activities via track, wait on the main looper with a timeout, and read started
 * intents, TextViews and toasts.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerLoginPwdReq;
import com.obnovia.app.customer.api.response.CustomerLoginRes;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.PreferenceUtil;
import com.obnovia.app.customer.utils.YHUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in on a free loopback port for each test, points RunningContext.BASEURL
 * at it and clears what RunningContext keeps in static fields between tests. Every activity a test
 * builds goes through track(), and is destroyed after the test, so none outlives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String SAMPLE_TEL = "13800000000";
    public static final String SAMPLE_PWD = "123456";
    public static final String SAMPLE_VIN = "YHLXG1001A0000001";

    /**
     * Static, so the static helpers can add to it. It is emptied after every test.
     */
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    protected BackendServer server;

    @Before
    public void startBackend() {
        // Port 0 asks for any free port, and baseUrl reports the one chosen.
        server = BackendServer.start(0);
        RunningContext.BASEURL = server.baseUrl();
        RunningContext.setLoginUserInfo(null);
        RunningContext.finishActivity();
    }

    @After
    public void stopBackend() {
        RunningContext.finishActivity();
        for (ActivityController<?> c : controllers) c.close();
        controllers.clear();
        // Idling after close lets destroy-time posts run while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Keeps the controller so that its activity is destroyed after the test. */
    protected static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        controllers.add(controller);
        return controller;
    }

    /** Runs the main looper until cond holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier cond) {
        // Uses a wall-clock deadline because responses arrive on real threads, so the loop sleeps
        // 20 ms between idles instead of advancing fake time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // fail throws, so the loop ends either when the condition holds or with an assertion
            // error after about ten seconds.
            if (System.currentTimeMillis() > end) fail("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Marks the consent as given, so screens start without the protocol dialog. */
    protected static void consentGiven() {
        PreferenceUtil.commitBoolean(PreferenceUtil.KEY.IS_FIRST_IN_KEY, false);
    }

    /** Logs in through ApiModel against the backend and stores the login as LoginActivity does. */
    protected static LoginCustomerInfo login(String tel, String pwd) {
        consentGiven();
        // Single-element arrays let the anonymous handler store results that the method can read
        // afterwards.
        CustomerLoginRes[] res = new CustomerLoginRes[1];
        boolean[] done = new boolean[1];
        CustomerLoginPwdReq req = new CustomerLoginPwdReq();
        req.customerTel = tel;
        req.customerPwd = pwd;
        // onFinish runs after both success and failure, so done is set either way. A failed login
        // leaves res[0] null.
        new ApiModel().loginByPwd(req, new ResultHandler<CustomerLoginRes>() {
            @Override
            protected void onSuccess(CustomerLoginRes data) {
                res[0] = data;
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        // Idling the main looper is what lets the posted success and end callbacks run at all.
        idleUntil(() -> done[0]);
        LoginCustomerInfo info = YHUtils.copyCustomer(res[0]);
        RunningContext.setLoginUserInfo(info);
        return info;
    }

    protected static LoginCustomerInfo loginSample() {
        return login(SAMPLE_TEL, SAMPLE_PWD);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives create, start and resume, and track keeps the controller so the activity is
        // destroyed after the test.
        T activity = track(Robolectric.buildActivity(cls, intent)).setup().get();
        // Runs what the activity posted during setup before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        // Each call consumes one queued start, so repeated calls walk the started intents in
        // order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
