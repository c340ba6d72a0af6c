/*
 * Tests password login. Each test starts on LoginActivity with consent given, and submit fills
 * phone and password and taps login. Success is checked through stored state: RunningContext, the
 * selected VIN, the push alias flag, the preference and JPushInterface. Failures are checked
 * through the toast each validation step shows, in the order the checks run.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.utils.PreferenceUtil;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class LoginTest extends AppTestBase {
    private LoginActivity screen;

    @Before
    public void open() {
        consentGiven();
        screen = launch(LoginActivity.class);
    }

    private void submit(String tel, String pwd) {
        ((EditText) screen.findViewById(R.id.edit_tel)).setText(tel);
        ((EditText) screen.findViewById(R.id.edit_password)).setText(pwd);
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test // password login stores the login, first VIN and push alias, then opens Home
    public void loginOpensHome() {
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        // SAMPLE_TEL and SAMPLE_PWD are the sample customer's credentials on the test server.
        submit(SAMPLE_TEL, SAMPLE_PWD);
        idleUntil(screen::isFinishing);
        // The wait on isFinishing makes sure the Home intent and stored state are read only after
        // login has returned.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(SAMPLE_TEL, RunningContext.getsLoginUserInfo().customerTel);
        assertEquals(SAMPLE_VIN, StorageUtils.getSelectedVin());
        // The push alias is the phone number and is recorded in three places: the flag, the
        // "push_alias" preference and JPushInterface.
        assertTrue(StorageUtils.isSetPushAlias());
        assertEquals(SAMPLE_TEL, PreferenceUtil.getString("push_alias", null));
        assertEquals(SAMPLE_TEL, JPushInterface.getAlias());
    }

    @Test // agree box, phone and password checks, then the backend's wrong-password message
    public void checksAndWrongPassword() {
        // The agree box starts unticked, so the first submit stops at the agreement check even
        // though phone and password are valid.
        submit(SAMPLE_TEL, SAMPLE_PWD);
        assertEquals("请先同意协议", lastToast());
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        // A single space gets the empty-phone message, so whitespace alone counts as no number.
        submit(" ", SAMPLE_PWD);
        assertEquals("手机号不能为空", lastToast());
        // Eleven digits starting with 12 still fail the format check, so the check looks at more
        // than length.
        submit("12800000000", SAMPLE_PWD);
        assertEquals("手机号格式错误", lastToast());
        submit(SAMPLE_TEL, "");
        assertEquals("密码不能为空", lastToast());
        // Only a well-formed request reaches the backend; its refusal message comes back as a
        // toast after the call, hence the wait.
        submit(SAMPLE_TEL, "wrong");
        idleUntil(() -> "登录失败，密码错误".equals(lastToast()));
        assertNull(RunningContext.getsLoginUserInfo());
        assertNull(nextStarted());
    }
}
