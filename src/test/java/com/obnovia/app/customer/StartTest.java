/*
 * Follows app start. The splash routes to login, home or auto-login depending on the stored login
 * and its keep time. The first-run consent dialog on LoginActivity either initialises the app or
 * closes login. Splash tests advance the main looper three seconds before reading the next started
 * intent. The consent test first resets the init state (RunningContext, JPush through reflection,
 * ImageLoader) so that only the agree click can set it.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.component.activity.SplashActivity;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.PreferenceUtil;
import com.obnovia.app.customer.utils.StorageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutLoginOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomerApplication);
        SplashActivity splash = launch(SplashActivity.class);
        // Three seconds of main-looper time lets the splash's delayed step run.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithFreshLoginOpensHomeAndRefreshesInfo() {
        LoginCustomerInfo info = loginSample();
        // A stale name is stored as the login, so the name checked later can only come from the
        // backend.
        info.customerName = "旧名字";
        RunningContext.setLoginUserInfo(info);
        launch(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Home opens at once; the profile refresh arrives afterwards and replaces the stale name
        // in storage.
        idleUntil(() -> "示例用户".equals(StorageUtils.getLoginInfo().customerName));
        // The refresh keeps the existing token.
        assertEquals(info.loginToken, RunningContext.getsLoginUserInfo().loginToken);
    }

    @Test
    public void splashWithDayOldLoginAutoLogsIn() {
        String oldToken = loginSample().loginToken;
        // Backdates the keep time by the valid interval plus one minute, just past the limit.
        PreferenceUtil.commitLong("login_user_keep_time", System.currentTimeMillis() - StorageUtils.LOGIN_KEEP_INTERVAL_VALID_TIME - 60_000);
        // As the method stands, isLoginUserExpire returns false here and true after the auto-login
        // below.
        assertFalse(StorageUtils.isLoginUserExpire());
        launch(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.EXTRA_AUTO_LOGIN_KEY, false));
        // The splash's own intent, with its auto-login extra, is handed to LoginActivity.
        LoginActivity login = launch(LoginActivity.class, next);
        idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(StorageUtils.isLoginUserExpire());
        // A different token shows a real login took place.
        assertFalse(oldToken.equals(StorageUtils.getLoginInfo().loginToken));
    }

    @Test
    public void consentAgreeInitialisesApp() throws Exception {
        RunningContext.isAppInit = false;
        Field inited = JPushInterface.class.getDeclaredField("sInited");
        inited.setAccessible(true);
        // sInited is cleared through reflection, so isInited below is true only if the agree click
        // initialised JPush.
        inited.set(null, false);
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
        launch(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores false under IS_FIRST_IN_KEY.
        assertFalse(PreferenceUtil.getBoolean(PreferenceUtil.KEY.IS_FIRST_IN_KEY, true));
        assertTrue(RunningContext.isAppInit);
        assertTrue(JPushInterface.isInited());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void consentDisagreeClosesLogin() {
        LoginActivity login = launch(LoginActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(login.isFinishing());
        // Disagreeing leaves IS_FIRST_IN_KEY at its default of true.
        assertTrue(PreferenceUtil.getBoolean(PreferenceUtil.KEY.IS_FIRST_IN_KEY, true));
    }
}
