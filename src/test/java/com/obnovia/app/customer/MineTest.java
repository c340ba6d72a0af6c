/*
 * Tests the mine tab of HomeActivity. bind attaches extra catalogue VINs to the sample customer
 * through ApiModel, mineTab opens Home and switches to the tab, and vehicle picks a VehicleView
 * out of the row layouts. The tests check the two-per-row grid, each vehicle's status text and how
 * a tap moves the selection. They also check that the profile, vehicles and about links open their
 * screens and that exit clears the login.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerBindVehicleReq;
import com.obnovia.app.customer.component.activity.AboutActivity;
import com.obnovia.app.customer.component.activity.CustomerInfoActivity;
import com.obnovia.app.customer.component.activity.HomeActivity;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.component.activity.VehicleInfoActivity;
import com.obnovia.app.customer.component.view.VehicleView;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Test;

public class MineTest extends AppTestBase {

    /** Binds a catalogue VIN to the logged-in customer through ApiModel. */
    private static void bind(LoginCustomerInfo info, String vin) {
        // onFinish sets the flag. The failing-call test in NetworkTest shows onFinish also runs on
        // failure, so the wait ends either way, and a failed bind only shows up in later asserts.
        boolean[] done = new boolean[1];
        CustomerBindVehicleReq req = new CustomerBindVehicleReq();
        req.customerId = info.customerId;
        req.customerToken = info.loginToken;
        req.vehicleVin = vin;
        new ApiModel().bindVehicle(req, new ResultHandler<Void>() {
            @Override
            protected void onSuccess(Void data) {
            }

            @Override
            public void onFinish() {
                done[0] = true;
            }
        });
        idleUntil(() -> done[0]);
    }

    private static HomeActivity mineTab() {
        // Opens Home first because the mine page is the second pager tab; the tap selects it.
        HomeActivity home = launch(HomeActivity.class);
        home.findViewById(R.id.tab_mine).performClick();
        idleUntil(() -> true);
        return home;
    }

    /**
     * Casts whatever child sits at col. The tests only use 0 and 2 as vehicle positions, with
     * child 1 between them.
     */
    private static VehicleView vehicle(LinearLayout list, int row, int col) {
        return (VehicleView) ((LinearLayout) list.getChildAt(row)).getChildAt(col);
    }

    // Three bound vehicles: two rows, two per row, the odd one padded by an invisible filler; status texts; tap selects.
    @Test
    public void vehiclesTwoPerRowAndTapStoresSelectedVin() {
        LoginCustomerInfo info = loginSample();
        bind(info, "YHLXG1001A0000002");
        bind(info, "YHLXG1001A0000003");
        // A second login after the two binds, so the stored login is taken after the new vehicles
        // exist, before Home reads it.
        loginSample();
        LinearLayout list = mineTab().findViewById(R.id.view_vehicle_list);

        assertEquals(2, list.getChildCount());
        // Three vehicles make two rows: (0,0) and (0,2) in the first, (1,0) in the second, with
        // (1,2) left as the filler.
        VehicleView first = vehicle(list, 0, 0), second = vehicle(list, 0, 2), third = vehicle(list, 1, 0);
        assertEquals(SAMPLE_VIN + "工作", text(first, R.id.text_vin) + text(first, R.id.text_vin_status));
        assertEquals("YHLXG1001A0000002停止", text(second, R.id.text_vin) + text(second, R.id.text_vin_status));
        assertEquals("YHLXG1001A0000003维保", text(third, R.id.text_vin) + text(third, R.id.text_vin_status));
        // The filler keeps the odd row's layout even but must stay invisible.
        assertEquals(View.INVISIBLE, vehicle(list, 1, 2).getVisibility());
        // At first the sample VIN, which login stores as selected, is the selected vehicle.
        assertTrue(first.getVinSelected());

        // A tap stores the tapped VIN as selected and clears the mark on every other vehicle.
        second.performClick();
        assertEquals("YHLXG1001A0000002", StorageUtils.getSelectedVin());
        assertTrue(second.getVinSelected());
        assertFalse(first.getVinSelected() || third.getVinSelected());
    }

    // Profile, vehicles and about links open their screens; exit clears the stored login and opens LoginActivity.
    @Test
    public void linksOpenScreensAndExitClearsLogin() {
        loginSample();
        HomeActivity home = mineTab();
        // Discards any intent queued while opening Home, so the reads below see only the link
        // taps.
        nextStarted();
        home.findViewById(R.id.layout_customer).performClick();
        assertEquals(CustomerInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.layout_vehicleinfo).performClick();
        assertEquals(VehicleInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.layout_about).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Exit works without a dialog or a wait: the stored login is cleared, LoginActivity is
        // started and Home finishes at once.
        home.findViewById(R.id.btn_exit).performClick();
        assertNull(StorageUtils.getLoginInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
