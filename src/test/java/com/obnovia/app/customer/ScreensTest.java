/*
 * Smoke-tests the app's screens and dialogs under a sample login. The first test reads the
 * activity list from the package manager and starts each activity with one intent that carries
 * every extra any screen needs. It checks that each reaches RESUMED with content and the expected
 * action-bar title. The second test uses RecommendActivity as a host and shows each dialog class
 * in turn, checking through assertShowing that it became the latest dialog and holds a known view.
 * Dialogs are shown one after another because assertShowing compares with the latest dialog.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.obnovia.app.customer.component.activity.PartDetailActivity;
import com.obnovia.app.customer.component.activity.RecommendActivity;
import com.obnovia.app.customer.component.activity.VehicleDetailActivity;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.DoubleConfirmDialog;
import com.obnovia.app.customer.component.dialog.PhoneTelDialog;
import com.obnovia.app.customer.component.dialog.ProtocolDialog;
import com.obnovia.app.customer.component.dialog.SelectAnonymityDialog;
import com.obnovia.app.customer.component.dialog.SelectCameraDialog;
import com.obnovia.app.customer.component.dialog.SelectRoleDialog;
import com.obnovia.app.customer.component.dialog.WaitDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTestBase {

    // Every activity of the manifest opens (logged in, with its extras) to RESUMED with its layout and title.
    @Test
    public void everyManifestActivityOpens() throws Exception {
        loginSample();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] infos = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest's activity count, so adding or removing an activity must change this
        // number.
        assertEquals(19, infos.length);
        for (ActivityInfo info : infos) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // A screen ignores extras it does not read, so one intent serves every activity.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                    .putExtra(PartDetailActivity.KEY_PART_YEAR, "2024")
                    .putExtra(VehicleDetailActivity.KEY_VIN, SAMPLE_VIN)
                    .putExtra(WebActivity.WEB_URL_KEY, server.baseUrl())
                    .putExtra(WebActivity.WEB_TITLE_KEY, "协议");
            Activity a = launch(cls, intent);
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(info.name, Lifecycle.State.RESUMED,
                    ((FragmentActivity) a).getLifecycle().getCurrentState());
            ViewGroup content = a.findViewById(android.R.id.content);
            // A non-empty content view shows the screen set its layout.
            assertTrue(info.name, content.getChildCount() > 0);
            TextView title = a.findViewById(R.id.tv_actionbar_title);
            if (a instanceof BaseActionBarActivity) {
                // For BaseActionBarActivity subclasses the shown title must equal what setTitle()
                // returns, with a null return counting as empty text through Objects.toString.
                assertEquals(info.name, java.util.Objects.toString(((BaseActionBarActivity) a).setTitle(), ""), title.getText().toString());
            } else if (a instanceof WebActivity) {
                // WebActivity takes its title from the WEB_TITLE_KEY extra put on the intent
                // above.
                assertEquals("协议", title.getText().toString());
            }
        }
    }

    // Each dialog of component/dialog shows its layout on a screen; AddImgView reads app:imgdesc.
    @Test
    public void everyDialogShows() {
        loginSample();
        RecommendActivity a = launch(RecommendActivity.class);
        // The two add-slots get their labels from app:imgdesc in the layout.
        assertEquals("照片", ((TextView) a.findViewById(R.id.addimg_1).findViewById(R.id.tv_img_desc)).getText());
        assertEquals("视频", ((TextView) a.findViewById(R.id.addvedio_1).findViewById(R.id.tv_img_desc)).getText());

        ProtocolDialog protocol = new ProtocolDialog(a);
        protocol.show();
        assertShowing(protocol, R.id.yes);
        PhoneTelDialog tel = new PhoneTelDialog(a);
        // The number is set before show and read back from text_tel afterwards.
        tel.setPhoneTel("4008001234");
        tel.show();
        assertShowing(tel, R.id.tv_sure);
        assertEquals("4008001234", ((TextView) tel.findViewById(R.id.text_tel)).getText().toString());
        DoubleConfirmDialog confirm = DoubleConfirmDialog.builder(a).setContent("确认？");
        confirm.show();
        assertShowing(confirm, R.id.determineBut);
        WaitDialog wait = new WaitDialog(a);
        wait.show("稍候");
        assertShowing(wait, R.id.progress_message);
        SelectRoleDialog role = new SelectRoleDialog(a);
        role.show();
        assertShowing(role, R.id.rl_xinshou);
        SelectAnonymityDialog anon = new SelectAnonymityDialog(a);
        anon.show();
        assertShowing(anon, R.id.rl_niming);
        SelectCameraDialog camera = new SelectCameraDialog(a);
        camera.show(a.getCacheDir() + "/x.jpg");
        assertShowing(camera, R.id.rl_take_picture);
    }

    private static void assertShowing(Dialog d, int viewId) {
        // Identity with the latest dialog proves this dialog's show call, not an earlier one, is
        // what is on screen.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(viewId));
    }
}
