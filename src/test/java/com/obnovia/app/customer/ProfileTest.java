/*
 * Drives CustomerInfoActivity against the test backend after a sample login. One test checks the
 * shown profile, the password-visibility toggle and a successful password change; the other checks
 * a refused update. Each test logs in through loginSample before launch because the screen reads
 * the logged-in customer. Results are checked in three places: the in-memory login
 * (RunningContext), the stored login (StorageUtils) and a fresh login to the backend.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.obnovia.app.customer.component.activity.CustomerInfoActivity;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Test;

public class ProfileTest extends AppTestBase {

    // Name and phone shown, the eye toggles the password, a new password is saved, stored and logs in.
    @Test
    public void showsCustomerAndSavesNewPassword() {
        loginSample();
        CustomerInfoActivity a = launch(CustomerInfoActivity.class);
        assertEquals("示例用户", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals(SAMPLE_TEL, ((TextView) a.findViewById(R.id.text_tel)).getText().toString());
        EditText pwd = a.findViewById(R.id.edit_password);
        assertEquals(SAMPLE_PWD, pwd.getText().toString());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye row flips between the two transformation methods, so two clicks must bring the
        // field back to the masked state.
        a.findViewById(R.id.layout_show_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        a.findViewById(R.id.layout_show_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        pwd.setText("654321");
        a.findViewById(R.id.btn_sure).performClick();
        idleUntil(() -> "更新成功".equals(lastToast()));
        // Finishing the screen is how a successful save shows; the refusal test asserts the
        // opposite.
        assertTrue(a.isFinishing());
        assertEquals("654321", RunningContext.getsLoginUserInfo().customerPwd);
        assertEquals("654321", StorageUtils.getLoginInfo().customerPwd);
        // A token from a login with the new password proves the backend holds the change, not just
        // the device.
        assertNotNull(login(SAMPLE_TEL, "654321").loginToken);
    }

    // A backend refusal is toasted on the open screen and the stored password stays.
    @Test
    public void refusedUpdateToastsAndKeepsPassword() {
        // Clearing the name here and emptying the password below gives the both-empty case, which
        // the expected toast reports as refused.
        loginSample().customerName = null;
        CustomerInfoActivity a = launch(CustomerInfoActivity.class);
        ((EditText) a.findViewById(R.id.edit_password)).setText("");
        a.findViewById(R.id.btn_sure).performClick();
        idleUntil(() -> lastToast() != null);
        assertEquals("更新异常：密码和姓名不能都为空", lastToast());
        assertFalse(a.isFinishing());
        // After a refusal the in-memory login still holds the old password.
        assertEquals(SAMPLE_PWD, RunningContext.getsLoginUserInfo().customerPwd);
    }
}
