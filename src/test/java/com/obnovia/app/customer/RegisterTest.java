/*
 * Exercises RegisterActivity, opened fresh before each test: the SMS-code request, the field
 * checks, and a full registration followed by a login. chooseRole and fill act through the role
 * dialog and the form. fill always ends by tapping register, so each call yields one toast to
 * check. The SMS code is read from the test server's record for the phone number.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.obnovia.app.customer.component.activity.RegisterActivity;
import com.obnovia.app.customer.dto.LoginCustomerInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppTestBase {
    private static final String TEL = "13900000001";
    private RegisterActivity screen;

    @Before
    public void open() {
        screen = launch(RegisterActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The role dialog must be the latest dialog when the row and the confirm button are tapped.
     */
    private void chooseRole(int rowId) {
        screen.findViewById(R.id.layout_role).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(rowId).performClick();
        dialog.findViewById(R.id.text_sure).performClick();
    }

    private void fill(String tel, String pwd, String rePwd, String vin) {
        type(R.id.edit_name, "张三");
        type(R.id.edit_tel, tel);
        type(R.id.edit_password, pwd);
        type(R.id.edit_re_password, rePwd);
        type(R.id.edit_vin, vin);
        screen.findViewById(R.id.btn_register).performClick();
    }

    @Test // user role with VIN and SMS code registers; the new customer logs in with the vehicle bound
    public void registerThenLogin() {
        chooseRole(R.id.rl_xinshou);
        assertEquals("用户", ((EditText) screen.findViewById(R.id.edit_role)).getText().toString());
        type(R.id.edit_tel, TEL);
        screen.findViewById(R.id.text_sms_send).performClick();
        idleUntil(() -> "短信发送成功！".equals(lastToast()));
        // The code is read back from what the backend sent to TEL, so this must follow the send.
        type(R.id.edit_sms_code, server.lastSmsCode(TEL));
        fill(TEL, "abc123", "abc123", "LXG1001A0000002");
        idleUntil(screen::isFinishing);
        assertEquals("恭喜您，注册成功", lastToast());
        LoginCustomerInfo info = login(TEL, "abc123");
        assertEquals("2", info.customerRole);
        // The backend stores the VIN as YH before the typed frame: LXG1001A0000002 becomes
        // YHLXG1001A0000002.
        assertEquals("YHLXG1001A0000002", info.vehicleVinList.get(0).vehicleVin);
    }

    @Test // send needs a phone; missing fields, VIN unless role 1, phone format and equal passwords
    public void fieldChecks() {
        screen.findViewById(R.id.text_sms_send).performClick();
        assertEquals("手机号不能为空！", lastToast());
        // An SMS code is typed once and kept for all later fills.
        type(R.id.edit_sms_code, "123456");
        fill(TEL, "abc123", "abc123", "");
        // No role has been chosen yet, so the missing-parameter toast comes first.
        assertEquals("必填参数缺失！", lastToast());
        chooseRole(R.id.rl_xinshou);
        fill(TEL, "abc123", "abc123", "");
        assertEquals("车架号不能为空！", lastToast());
        // The rl_youke role lifts the VIN requirement, so the empty VIN passes and the ten-digit
        // phone 1390000000 fails the format check.
        chooseRole(R.id.rl_youke);
        fill("1390000000", "abc123", "abc123", "");
        assertEquals("手机号格式错误", lastToast());
        // With the eleven-digit TEL the next check is password equality, and abc123 and abc124
        // differ.
        fill(TEL, "abc123", "abc124", "");
        assertEquals("两次密码输入不一致", lastToast());
    }
}
