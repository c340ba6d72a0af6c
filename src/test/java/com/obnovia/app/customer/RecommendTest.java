/*
 * Exercises RecommendActivity, where a logged-in customer writes a suggestion, chooses real-name
 * or anonymous in a dialog, may add photos and submits. The gallery test grants PERMS, fakes the
 * gallery's content provider with a cursor and feeds the pick back as an activity result. It then
 * follows the photo through compression and upload to the submitted record. The other tests cover
 * the input checks and the camera-permission prompt. choose is shared by the tests and relies on
 * the anonymity dialog being the latest dialog shown; submissions are read back from
 * server.recommends().
 */
package com.obnovia.app.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obnovia.app.customer.component.activity.RecommendActivity;
import com.obnovia.app.customer.component.dialog.SelectCameraDialog;
import com.obnovia.app.customer.component.view.AddImgView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class RecommendTest extends AppTestBase {
    /**
     * Granted up front in the gallery test so a slot tap goes straight to the photo-source dialog;
     * the permission test grants nothing and so meets the explanation dialog instead.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.INTERNET};

    /**
     * Logs in before launch because the screen is opened as the sample customer.
     */
    private RecommendActivity open() {
        loginSample();
        return launch(RecommendActivity.class);
    }

    /** Opens the anonymity dialog, picks the row (rl_niming / rl_shiming) and confirms. */
    private static void choose(Activity a, int row) {
        a.findViewById(R.id.layout_anonymity_selected).performClick();
        // Read right after the tap, so the latest dialog is the one that tap opened.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(row).performClick();
        d.findViewById(R.id.text_sure).performClick();
    }

    @Test
    public void photoFromGalleryUploadedAndSubmitted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        RecommendActivity a = open();
        ((EditText) a.findViewById(R.id.edit_content)).setText("刹车异响");
        choose(a, R.id.rl_niming);
        assertEquals("匿名", ((TextView) a.findViewById(R.id.tv_anonymity)).getText().toString());

        AddImgView slot = a.findViewById(R.id.addimg_1);
        slot.findViewById(R.id.ll_add).performClick();
        // The photo row of the source dialog leads to a gallery pick, recognised below by its
        // action and request code.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(SelectCameraDialog.SELECT_PHONE_REQUEST_CODE, pick.requestCode);

        // The gallery hands back a content:// row whose _data column names a real PNG.
        File png = new File(a.getFilesDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://gallery.test/images/7");
        // The stub cursor answers every column lookup with index 0 and every string with the PNG's
        // path, so the column the activity reads resolves to the file written above.
        shadowOf(a.getContentResolver()).setCursor(uri, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndexOrThrow(String c) { return 0; }
            public String getString(int i) { return png.getAbsolutePath(); }
            public void close() { }
        });
        // Delivers the pick as the result of the recorded request, with the content URI as data,
        // as the gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(View.VISIBLE, slot.findViewById(R.id.img_picture).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ll_add).getVisibility());
        // Showing the picture and hiding the add button happen at once on the result; the upload
        // URL only appears later, so the test waits for it.
        idleUntil(() -> slot.getImageUrl() != null);

        // The backend holds the compressed JPEG, not the picked PNG.
        File jpg = new File(a.getCacheDir(), "temp_pick.jpg");
        byte[] stored;
        try (InputStream in = new URL(slot.getImageUrl()).openStream()) {
            stored = in.readAllBytes();
        }
        // Byte equality with the cache file shows the backend received the compressed JPEG rather
        // than the 40x30 PNG written above.
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), stored);

        a.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> a.isFinishing());
        assertEquals("提交成功", lastToast());
        JSONObject r = server.recommends().get(0);
        assertEquals("刹车异响", r.getString("content"));
        assertTrue(r.getBooleanValue("anonymityFlag"));
        // The submitted imgUrl lists each uploaded URL followed by a comma: one photo gives url
        // plus ",", and no photos give "" as in the next test.
        assertEquals(slot.getImageUrl() + ",", r.getString("imgUrl"));
    }

    // Empty content and no real-name/anonymous choice are refused; real name sends flag false and no photos.
    @Test
    public void checksThenRealNameWithoutPhotos() {
        RecommendActivity a = open();
        View submit = a.findViewById(R.id.btn_submit);
        // The checks run in order: content first, then the real-name/anonymous choice. Each toast
        // appears only once the earlier condition passes.
        submit.performClick();
        assertEquals("建议内容不能为空", lastToast());
        ((EditText) a.findViewById(R.id.edit_content)).setText("希望增加夜间服务");
        submit.performClick();
        assertEquals("请选择实名或匿名", lastToast());
        // Refused submissions never reach the backend.
        assertTrue(server.recommends().isEmpty());

        choose(a, R.id.rl_shiming);
        assertEquals("实名", ((TextView) a.findViewById(R.id.tv_anonymity)).getText().toString());
        submit.performClick();
        idleUntil(() -> !server.recommends().isEmpty() && a.isFinishing());
        JSONObject r = server.recommends().get(0);
        assertFalse(r.getBooleanValue("anonymityFlag"));
        assertEquals("", r.getString("imgUrl"));
    }

    // Without the camera permission a slot tap explains first, then asks on confirm.
    @Test
    public void missingCameraPermissionConfirmsThenRequests() {
        RecommendActivity a = open();
        ((AddImgView) a.findViewById(R.id.addimg_2)).findViewById(R.id.ll_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.msg)).getText().toString().contains("访问相机权限"));
        // No permission request yet: the system prompt waits until the explanation is confirmed.
        assertTrue(shadowOf(a).getLastRequestedPermission() == null);
        d.findViewById(R.id.determineBut).performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(RunningContext.PERMISSIONS_REQUEST_CODE, req.requestCode);
        assertTrue(java.util.Arrays.asList(req.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Confirming both requests the permissions and dismisses the explanation.
        assertFalse(d.isShowing());
    }
}
