/*
 * Tests the service tab fragment of HomeActivity: banners and notices loaded from the test server,
 * and the tiles that start other screens or show a phone dialog. serviceTab logs in, launches home
 * and waits until a contact number is stored under key "4". It then finds the TabServiceFragment
 * among the home fragments and returns its view. Tests call drainStarted before clicking so that
 * nextStarted returns the intent from the click, not one queued during start-up.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obnovia.app.customer.component.activity.ConsultActivity;
import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.NoticeMsgActivity;
import com.obnovia.app.customer.component.activity.PartQueryActivity;
import com.obnovia.app.customer.component.activity.ProductActivity;
import com.obnovia.app.customer.component.activity.RecommendActivity;
import com.obnovia.app.customer.component.activity.RepairActivity;
import com.obnovia.app.customer.component.activity.StationAroundActivity;
import com.obnovia.app.customer.component.activity.WebActivity;
import com.obnovia.app.customer.component.fragment.TabServiceFragment;
import com.obnovia.app.customer.utils.StorageUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ServiceTabTest extends AppTestBase {

    private View serviceTab() {
        loginSample();
        HomeActivity home = launch(HomeActivity.class);
        // Waiting here means the tiles test begins with the contact number already stored, which
        // the first part-contact check expects.
        idleUntil(() -> !StorageUtils.getContactTel("4").isEmpty());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabServiceFragment) return f.getView();
        }
        // Fails the test when home holds no service-tab fragment.
        throw new AssertionError("no service tab");
    }

    private static void drainStarted() {
        // Calls nextStarted until it returns null, so no earlier intent is left to be read after a
        // click.
        while (nextStarted() != null) { }
    }

    @Test // banners load through Glide, a page click opens its page; first notices page shown, a row opens its page
    public void bannersAndNotices() {
        View tab = serviceTab();
        Banner banner = tab.findViewById(R.id.banner);
        ListView lv = tab.findViewById(R.id.lv);
        // Waits both for the banner's view and for the first notices page of ten rows.
        idleUntil(() -> banner.getChildCount() > 0 && lv.getCount() == 10);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The adapter reports three pages while the pager holds two child views; child 1 is the
        // one that opens banner 2 below.
        idleUntil(() -> pager.getChildCount() == 2);
        ImageView page = (ImageView) pager.getChildAt(1);
        // The page is clicked only after its image has been set.
        idleUntil(() -> page.getDrawable() != null);
        drainStarted();
        page.performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("春季保养季", web.getStringExtra(WebActivity.WEB_TITLE_KEY));
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/banners/2", web.getStringExtra(WebActivity.WEB_URL_KEY));
        // Row 0 is built straight from the adapter and clicked; it opens notice 1's page.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("配件促销月活动开启", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        row.performClick();
        assertEquals("http://127.0.0.1:" + server.port() + "/pages/notices/1", nextStarted().getStringExtra(WebActivity.WEB_URL_KEY));
    }

    @Test // each tile starts its screen; part-contact offers the stored or fixed number; stations need a VIN
    public void tiles() {
        View tab = serviceTab();
        drainStarted();
        int[] ids = {R.id.layout_more, R.id.layout_consult, R.id.layout_repair, R.id.layout_part_query,
                R.id.layout_product, R.id.layout_recommend, R.id.layout_station};
        Class<?>[] screens = {NoticeMsgActivity.class, ConsultActivity.class, RepairActivity.class,
                PartQueryActivity.class, ProductActivity.class, RecommendActivity.class, StationAroundActivity.class};
        // The station tile needs a selected VIN, set here so all seven tiles start their screens
        // in turn.
        StorageUtils.setSelectedVin(SAMPLE_VIN);
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // With the VIN cleared, the station tile starts nothing and shows a toast instead.
        StorageUtils.clearSelectedVin();
        tab.findViewById(R.id.layout_station).performClick();
        assertNull(nextStarted());
        assertEquals("暂无法使用周边服务哦，请绑定车辆", lastToast());

        tab.findViewById(R.id.layout_part_contact).performClick();
        // First the dialog shows the number stored under key "4".
        assertEquals("400-800-0004", telShown());
        // An empty stored number makes the dialog fall back to the fixed number.
        StorageUtils.setContactTel("4", "");
        tab.findViewById(R.id.layout_part_contact).performClick();
        assertEquals("13800000000", telShown());
    }

    private static String telShown() {
        // Reads the number from the latest dialog, which must be the one just opened.
        TextView tel = ShadowDialog.getLatestDialog().findViewById(R.id.text_tel);
        assertNotNull(tel);
        return tel.getText().toString();
    }
}
