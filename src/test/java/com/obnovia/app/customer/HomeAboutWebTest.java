/*
 * Covers the login, about, web and home screens against the test server. Protocol links on Login
 * and About route to WebActivity with RunningContext.PROTOCOL_URL, which the web page then loads.
 * The home tabs switch the pager and the selected state of each tab's image and text. An update
 * check compares the server's latest version with the app's "1.10": an equal one ends in a toast,
 * while a newer mandatory one asks for storage permission behind a dialog that can't be cancelled.
 * Logging out from About clears the stored login and makes the backend refuse the old token.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.vo.CustomerInfoVo;
import com.obnovia.app.customer.component.activity.AboutActivity;
import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeAboutWebTest extends AppTestBase {

    /**
     * assertArrayEquals also compares order, so the update flow must request read before write.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void assertOpensProtocol(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(RunningContext.PROTOCOL_URL, intent.getStringExtra(WebActivity.WEB_URL_KEY));
    }

    /**
     * Returns null while the activity has made no permission request, which lets idleUntil poll
     * for a request made after an asynchronous version check.
     */
    private static String[] lastPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest req = shadowOf(activity).getLastRequestedPermission();
        return req == null ? null : req.requestedPermissions;
    }

    @Test
    public void protocolLinksOpenWebPage() {
        consentGiven();
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.text_clause).performClick();
        assertOpensProtocol(nextStarted());
        login.findViewById(R.id.text_privacy).performClick();
        assertOpensProtocol(nextStarted());
        AboutActivity about = launch(AboutActivity.class);
        about.findViewById(R.id.ll_protocol).performClick();
        Intent web = nextStarted();
        assertOpensProtocol(web);
        // The intent from About is reused so the page gets the same URL extra; only a title is
        // added for the action bar.
        WebActivity page = launch(WebActivity.class, web.putExtra(WebActivity.WEB_TITLE_KEY, "服务协议"));
        assertEquals(RunningContext.PROTOCOL_URL, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_actionbar_title)).getText().toString());
    }

    @Test
    public void homeTabsContactsAndUpdateCheck() {
        loginSample();
        // Version code 11 named "1.11", marked mandatory; it is newer than the "1.10" that About
        // shows, so Home must offer it.
        server.setLatestVersion(11, "1.11", true);
        HomeActivity home = launch(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertTrue(home.findViewById(R.id.tab_service_img).isSelected());
        home.findViewById(R.id.tab_mine).performClick();
        // Pager index 1 is the mine page and 0 the service page; a tab's image and text are both
        // selected together, and the other tab's are cleared.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.tab_mine_text).isSelected());
        assertFalse(home.findViewById(R.id.tab_service_text).isSelected());
        home.findViewById(R.id.tab_service).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.tab_service_img).isSelected());
        assertFalse(home.findViewById(R.id.tab_mine_img).isSelected());
        // Launching Home stores the server's contact numbers. The wait is on key "4", and key "1"
        // is then expected to be stored as well.
        idleUntil(() -> "400-800-0004".equals(StorageUtils.getContactTel("4")));
        assertEquals("400-800-0001", StorageUtils.getContactTel("1"));
        // The update check runs on launch without a tap; once the permission request appears, the
        // latest alert dialog must not be cancelable because the update is mandatory.
        idleUntil(() -> lastPermissionRequest(home) != null);
        assertArrayEquals(STORAGE, lastPermissionRequest(home));
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void aboutShowsVersionAndChecksUpdate() {
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("1.10", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        about.findViewById(R.id.ll_app_version).performClick();
        // With no newer version on the server, the check ends in a toast and must not request any
        // permission.
        idleUntil(() -> "没有新版本".equals(lastToast()));
        assertNull(lastPermissionRequest(about));
        // The version is raised between the two taps, so the same button must now lead to the
        // permission request.
        server.setLatestVersion(11, "1.11", true);
        about.findViewById(R.id.ll_app_version).performClick();
        idleUntil(() -> lastPermissionRequest(about) != null);
        assertArrayEquals(STORAGE, lastPermissionRequest(about));
        // a mandatory update can't be dismissed
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void aboutLogoutEndsLoginAndOpensLogin() {
        LoginCustomerInfo info = loginSample();
        AboutActivity about = launch(AboutActivity.class);
        about.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast, the LoginActivity intent and the cleared login are only checked once the
        // activity is finishing, that is, after logout has returned.
        idleUntil(about::isFinishing);
        assertEquals("注销成功", lastToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(StorageUtils.getLoginInfo());
        // the backend no longer accepts the old token
        String[] code = new String[1];
        BaseCustomerLoginReq req = new BaseCustomerLoginReq();
        req.customerId = info.customerId;
        req.customerToken = info.loginToken;
        new ApiModel().getCustomerInfo(req, new ResultHandler<CustomerInfoVo>() {
            @Override
            protected void onSuccess(CustomerInfoVo data) {
                code[0] = "200";
            }

            @Override
            protected void onFailed(String c, String msg) {
                code[0] = c;
            }
        });
        idleUntil(() -> code[0] != null);
        // "401" is the code onFailed receives when the backend refuses the old token.
        assertEquals("401", code[0]);
    }
}
