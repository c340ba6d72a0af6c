/*
 * Tests the vehicle screens against the test backend under a sample login: the list in
 * VehicleInfoActivity, adding by frame number in VehicleAddActivity, and unbinding from
 * VehicleDetailActivity. Each change is checked in the UI, in the stored login and often in a
 * fresh backend login. rowVin builds a list row straight from the adapter to read its VIN. Backend
 * VINs carry YH before the typed frame, so typing LXG1001A0000002 binds YHLXG1001A0000002.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnovia.app.customer.component.activity.VehicleAddActivity;
import com.obnovia.app.customer.component.activity.VehicleDetailActivity;
import com.obnovia.app.customer.component.activity.VehicleInfoActivity;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class VehiclesTest extends AppTestBase {

    private static String rowVin(ListView lv, int i) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.text_vin)).getText().toString();
    }

    // List from the login; add by frame number: focus loss fills the form, save binds, the list refreshes via EventBus.
    @Test
    public void addVehicleRefreshesList() {
        loginSample();
        VehicleInfoActivity info = launch(VehicleInfoActivity.class);
        ListView lv = info.findViewById(R.id.lv);
        // The sample login holds exactly one vehicle.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals(SAMPLE_VIN, rowVin(lv, 0));
        lv.getAdapter().getView(0, null, lv).performClick();
        Intent detail = nextStarted();
        assertEquals(VehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(SAMPLE_VIN, detail.getStringExtra(VehicleDetailActivity.KEY_VIN));
        info.findViewById(R.id.rt_add_vin).performClick();
        assertEquals(VehicleAddActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The add screen is launched directly, not from the intent just checked, and the list
        // activity stays open so its list can be watched below.
        VehicleAddActivity add = launch(VehicleAddActivity.class);
        EditText vin = add.findViewById(R.id.edit_vin);
        // Focus is put on the VIN field before typing so that moving it to edit_name is a focus
        // loss, which fills the form.
        vin.requestFocus();
        vin.setText("LXG1001A0000002");
        add.findViewById(R.id.edit_name).requestFocus();
        idleUntil(() -> text(add, R.id.edit_name).length() > 0);
        assertEquals("YH50装载机", text(add, R.id.edit_name));
        assertEquals("杭州工程机械有限公司", text(add, R.id.edit_dear));
        assertEquals("0571-88880002", text(add, R.id.edit_dear_tel));
        add.findViewById(R.id.btn_save).performClick();
        // The still-open list reaches two rows once the refresh arrives, with the new vehicle
        // second.
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals("YHLXG1001A0000002", rowVin(lv, 1));
        assertEquals("提交成功！", lastToast());
        assertTrue(add.isFinishing());
        // The stored login also holds the new vehicle.
        assertEquals(2, StorageUtils.getLoginInfo().vehicleVinList.size());
    }

    // Save with only a frame number looks it up first (StepTask) and binds; empty, unknown and already bound are refused.
    @Test
    public void saveLooksUpThenBindsAndRefusesBadFrames() {
        loginSample();
        VehicleAddActivity add = launch(VehicleAddActivity.class);
        EditText vin = add.findViewById(R.id.edit_vin);
        add.findViewById(R.id.btn_save).performClick();
        // An empty frame number is refused at once, with no wait.
        assertEquals("车架号不能为空", lastToast());

        vin.setText("NOSUCHFRAME");
        add.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "未查询到车辆，请检查车架号是否正确".equals(lastToast()));

        ((EditText) add.findViewById(R.id.edit_name)).setText("x");
        // Dropping SAMPLE_VIN's first two characters leaves the frame of the sample vehicle, which
        // is already bound.
        vin.setText(SAMPLE_VIN.substring(2));
        add.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "提交失败！该车辆已绑定".equals(lastToast()));
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.edit_name)).setText("");
        vin.setText("LXG1001A0000003");
        add.findViewById(R.id.btn_save).performClick();
        idleUntil(add::isFinishing);
        assertEquals("YH26压路机", text(add, R.id.edit_name));
        // A fresh login shows two bound vehicles.
        assertEquals(2, login(SAMPLE_TEL, SAMPLE_PWD).vehicleVinList.size());
    }

    // Detail shows the vehicle; cancel keeps it; confirm unbinds, refreshes the stored login and clears the selected VIN.
    @Test
    public void detailUnbindsAfterConfirm() {
        loginSample();
        // A selected VIN is set so the test can see unbinding clear it.
        StorageUtils.setSelectedVin(SAMPLE_VIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity.class)
                .putExtra(VehicleDetailActivity.KEY_VIN, SAMPLE_VIN);
        VehicleDetailActivity a = launch(VehicleDetailActivity.class, intent);
        idleUntil(() -> text(a, R.id.edit_name).length() > 0);
        assertEquals("LXG1001A0000001", text(a, R.id.edit_vin));
        assertEquals("YH215挖掘机", text(a, R.id.edit_name));
        assertEquals("刘经理", text(a, R.id.edit_dear_contacts));

        a.findViewById(R.id.btn_unbind).performClick();
        // The negative button leaves the vehicle bound and the screen open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_unbind).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(a::isFinishing);
        assertEquals("提交成功！", lastToast());
        assertTrue(StorageUtils.getLoginInfo().vehicleVinList.isEmpty());
        // The selected VIN was the one unbound, so it is reset to empty.
        assertEquals("", StorageUtils.getSelectedVin());
        assertTrue(login(SAMPLE_TEL, SAMPLE_PWD).vehicleVinList.isEmpty());
    }

    // Unbinding a vehicle the customer does not hold is refused with the backend's message.
    @Test
    public void unbindOfUnboundVehicleIsRefused() {
        loginSample();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity.class)
                .putExtra(VehicleDetailActivity.KEY_VIN, "YHLXG1001A0000004");
        VehicleDetailActivity a = launch(VehicleDetailActivity.class, intent);
        idleUntil(() -> text(a, R.id.edit_name).length() > 0);
        a.findViewById(R.id.btn_unbind).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "提交失败！该车辆未绑定".equals(lastToast()));
        assertFalse(a.isFinishing());
    }
}
