/*
 * Checks the consult screen: three numbers stored through StorageUtils under keys "1" to "3"
 * appear in the three text views. A tap on a row opens a dialog holding that row's number. The
 * dialog's confirm button starts a dial intent and closes it, while cancel closes it and starts
 * nothing.
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obnovia.app.customer.component.activity.ConsultActivity;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConsultTest extends AppTestBase {

    @Test // the three stored numbers are shown; a tap offers the number, confirm dials it, cancel does not
    public void numbersShownAndDialled() {
        // Key i stores 400-800-000i, so key "2" gives 400-800-0002, the number the second row and
        // its dialog must carry.
        for (int i = 1; i <= 3; i++) StorageUtils.setContactTel(String.valueOf(i), "400-800-000" + i);
        ConsultActivity a = launch(ConsultActivity.class);
        int[] texts = {R.id.text_yeya, R.id.text_dianqi, R.id.text_jixie};
        for (int i = 0; i < 3; i++) {
            assertEquals("电话：400-800-000" + (i + 1), ((TextView) a.findViewById(texts[i])).getText().toString());
        }
        // layout_dianqi is the second row, paired with text_dianqi and key "2", so its dialog must
        // show the key-2 number.
        a.findViewById(R.id.layout_dianqi).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("400-800-0002", ((TextView) d.findViewById(R.id.text_tel)).getText().toString());
        d.findViewById(R.id.tv_sure).performClick();
        Intent dial = nextStarted();
        // ACTION_DIAL only opens the dialler with the number filled in; the intent data is the
        // tel: URI of the dialog's number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0002", dial.getDataString());
        assertFalse(d.isShowing());

        a.findViewById(R.id.layout_jixie).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        // Cancel only dismisses the dialog, so no intent is queued and nextStarted returns null.
        assertNull(nextStarted());
    }
}
