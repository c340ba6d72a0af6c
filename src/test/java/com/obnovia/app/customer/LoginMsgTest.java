/*
 * Drives SMS-code login. Before each test, open gives consent, launches LoginMsgActivity and ticks
 * the agree box; sendCode and loginWith fill a field and tap. The tests follow the send link and
 * countdown text as they swap visibility, advance the main looper clock to step the countdown, and
 * read the issued code back from the test server.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.LoginMsgActivity;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LoginMsgTest extends AppTestBase {
    /**
     * Set by open before each test; send and time are the two views that swap visibility during
     * the countdown.
     */
    private LoginMsgActivity screen;
    private TextView send;
    private TextView time;

    @Before
    public void open() {
        consentGiven();
        screen = launch(LoginMsgActivity.class);
        send = screen.findViewById(R.id.text_sms_send);
        time = screen.findViewById(R.id.text_sms_time);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
    }

    private void sendCode(String tel) {
        ((EditText) screen.findViewById(R.id.edit_tel)).setText(tel);
        send.performClick();
    }

    private void loginWith(String code) {
        ((EditText) screen.findViewById(R.id.edit_sms_code)).setText(code);
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test // code sent, 60 s countdown shown then the send link back, login with the code opens Home
    public void smsLoginOpensHome() {
        sendCode(SAMPLE_TEL);
        idleUntil(() -> time.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, send.getVisibility());
        // After one simulated second the countdown reads 59 s. Another 59 s reaches the full 60,
        // hides the countdown and shows the send link again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s 后重新发送", time.getText().toString());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, time.getVisibility());
        // server.lastSmsCode returns the code the backend issued for that phone, so this login
        // uses a real code.
        loginWith(server.lastSmsCode(SAMPLE_TEL));
        idleUntil(screen::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(SAMPLE_TEL, RunningContext.getsLoginUserInfo().customerTel);
        assertEquals(SAMPLE_VIN, StorageUtils.getSelectedVin());
    }

    @Test // phone and code checks, then a wrong code is refused with the backend's message
    public void checksAndWrongCode() {
        sendCode("");
        assertEquals("手机号不能为空", lastToast());
        // Ten digits fail the format check before any request is made, so the server records no
        // code for that number.
        sendCode("1380000000");
        assertEquals("手机号格式错误", lastToast());
        assertNull(server.lastSmsCode("1380000000"));
        sendCode(SAMPLE_TEL);
        idleUntil(() -> "短信发送成功！".equals(lastToast()));
        loginWith("");
        assertEquals("验证码不能为空", lastToast());
        // Appending a digit guarantees a code that differs from the issued one.
        loginWith(server.lastSmsCode(SAMPLE_TEL) + "9");
        idleUntil(() -> "登录失败，验证码错误".equals(lastToast()));
        // A refused code leaves no login in RunningContext and starts no screen.
        assertNull(RunningContext.getsLoginUserInfo());
        assertNull(nextStarted());
    }
}
