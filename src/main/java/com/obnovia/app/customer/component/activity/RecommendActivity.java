/*
 * Screen where a logged-in customer writes a suggestion, chooses real-name or anonymous, fills up
 * to three photo slots and three video slots, and submits it. All six slots share one click
 * listener, which records the tapped slot in cameraType and a timestamped target path, then opens
 * the camera dialog. onActivityResult reads cameraType to send the captured or picked file back to
 * that slot. Because these are single shared fields, a result always goes to the most recently
 * tapped slot. submit checks the text and the anonymity choice, then sends the content, the flag
 * and the photo slots' URLs joined by commas.
 */
package com.obnovia.app.customer.component.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerRecommendReq;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.SelectAnonymityDialog;
import com.obnovia.app.customer.component.dialog.SelectCameraDialog;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.AddImgView;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.file.FilePathProvider;
import com.obnovia.app.customer.utils.DateUtil;
import com.obnovia.app.customer.utils.ImageUtil;
import com.obnovia.app.customer.utils.LogUtils;
import com.obnovia.app.customer.utils.ToastUtils;

import java.util.Date;

public class RecommendActivity extends BaseActionBarActivity{

    /**
     * These view fields are assigned by RecommendActivity_ViewBinding from required layout ids and
     * set back to null in its unbind.
     */
    protected LinearLayout layout_anonymity_selected;
    protected TextView tv_anonymity;
    protected EditText edit_content;
    protected AddImgView addimg_1;
    protected AddImgView addimg_2;
    protected AddImgView addimg_3;
    protected AddImgView addvedio_1;
    protected AddImgView addvedio_2;
    protected AddImgView addvedio_3;
    protected YHButton btn_submit;

    /**
     * False only when the anonymity dialog returns "0". It is turned back into "1" or "0" when the
     * dialog is reopened, so the dialog shows the current choice.
     */
    protected Boolean anonymityFlag = false;
    protected SelectAnonymityDialog selectAnonymityDialog;
    protected SelectCameraDialog selectCameraDialog;
    protected ApiModel apiModel;
    protected WaitDialog mWaitDialog;

    /**
     * Slot that the pending camera or gallery request belongs to: one of "img1" to "img3" or
     * "video1" to "video3". setShowUrl and onActivityResult compare against these exact strings.
     */
    protected  String cameraType;

    /**
     * Target file of the last camera request, kept in separate fields for photos and videos;
     * onActivityResult reads the one that matches cameraType.
     */
    protected String cameraImgUrl;
    protected String cameraVideoUrl;

    @Override
    public int layoutResID() {
        return R.layout.activity_recommend;
    }

    @Override
    public String setTitle() {
        return "我要建议";
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        layout_anonymity_selected.setOnClickListener(this::onClick);
        btn_submit.setOnClickListener(this::onClick);
        addimg_1.setAddPictureClickListener(addClickListener);
        addimg_2.setAddPictureClickListener(addClickListener);
        addimg_3.setAddPictureClickListener(addClickListener);
        addvedio_1.setAddPictureClickListener(addClickListener);
        addvedio_2.setAddPictureClickListener(addClickListener);
        addvedio_3.setAddPictureClickListener(addClickListener);

        selectAnonymityDialog = new SelectAnonymityDialog(this);
        // The chosen label replaces the "请选择" placeholder in tv_anonymity, and submit tests for
        // that placeholder, so a choice must be made once before submitting.
        selectAnonymityDialog.setSureClick((value, label) -> {
            tv_anonymity.setText(label);
            anonymityFlag = !"0".equals(value);
        });

        selectCameraDialog = new SelectCameraDialog(this);
        apiModel = new ApiModel(this);
        mWaitDialog = new WaitDialog(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_anonymity_selected:
                selectAnonymityDialog.show();
                selectAnonymityDialog.setSelect(anonymityFlag?"1":"0");
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Shared by all six slots; the tapped view's id selects the slot name, the file extension and
     * whether the dialog opens in image or video mode.
     */
    private AddImgView.AddPictureClickListener addClickListener = (view) -> {
        Log.i("RecommendActivity", "addClickListener -->" + view.getId());
        // Nothing is opened when the camera permission check fails, so cameraType and the paths
        // keep their previous values.
        if (!RunningContext.checkCameraPermission(this, true)) {
            return;
        }
        Date today = new Date();
        // The name has one-second resolution. Two taps within the same second get the same file
        // name, and both photo slots and video slots build it under FilePathProvider.getAppPath().
        String photoName = DateUtil.formatDate(today, "yyyyMMddHHmmss");
        switch (view.getId()) {
            case R.id.addimg_1:
                cameraType =  "img1";
                cameraImgUrl = FilePathProvider.getAppPath() + "/" + photoName + ".jpg";
                addImg(cameraImgUrl);
                break;
            case R.id.addimg_2:
                cameraType = "img2";
                cameraImgUrl = FilePathProvider.getAppPath() + "/" + photoName + ".jpg";
                addImg(cameraImgUrl);
                break;
            case R.id.addimg_3:
                cameraType = "img3";
                cameraImgUrl = FilePathProvider.getAppPath() + "/" + photoName + ".jpg";
                addImg(cameraImgUrl);
                break;
            case R.id.addvedio_1:
                cameraType = "video1";
                cameraVideoUrl = FilePathProvider.getAppPath() + "/" + photoName + ".mp4";
                addVideo(cameraVideoUrl);
                break;
            case R.id.addvedio_2:
                cameraType = "video2";
                cameraVideoUrl = FilePathProvider.getAppPath() + "/" + photoName + ".mp4";
                addVideo(cameraVideoUrl);
                break;
            case R.id.addvedio_3:
                cameraType = "video3";
                cameraVideoUrl = FilePathProvider.getAppPath() + "/" + photoName + ".mp4";
                addVideo(cameraVideoUrl);
                break;
        }
    };

    /**
     * The dialog receives the target path first and is then switched to image mode; addVideo does
     * the same with video mode.
     */
    private void addImg(String filePath) {
        selectCameraDialog.show(filePath);
        selectCameraDialog.setMediaType(SelectCameraDialog.MEDIA_TYPE_IMAGE);
    }

    private void addVideo(String filePath) {
        selectCameraDialog.show(filePath);
        selectCameraDialog.setMediaType(SelectCameraDialog.MEDIA_TYPE_VIDEO);
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops: the content must not be
     * empty, then an anonymity choice must have been made.
     */
    private void submit() {
        String content = edit_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "建议内容不能为空");
            return;
        }

        if ("请选择".equals(tv_anonymity.getText().toString())) {
            ToastUtils.showToast(this, "请选择实名或匿名");
            return;
        }

        // 提交建议
        LoginCustomerInfo user = RunningContext.getsLoginUserInfo();
        // Identity comes from the logged-in user held by RunningContext, so this screen expects a
        // login to exist.
        CustomerRecommendReq req = new CustomerRecommendReq();
        req.customerId = user.customerId;
        req.customerToken = user.loginToken;
        req.anonymityFlag = anonymityFlag;
        req.content = content;

        // Only filled photo slots are added, each followed by a comma. For example, slots 1 and 3
        // holding a and c give "a,c,". No photos gives an empty string.
        StringBuilder sbImgUrl = new StringBuilder();
        if (!TextUtils.isEmpty(addimg_1.getImageUrl())) {
            sbImgUrl.append(addimg_1.getImageUrl()).append(",");
        }
        if (!TextUtils.isEmpty(addimg_2.getImageUrl())) {
            sbImgUrl.append(addimg_2.getImageUrl()).append(",");
        }
        if (!TextUtils.isEmpty(addimg_3.getImageUrl())) {
            sbImgUrl.append(addimg_3.getImageUrl()).append(",");
        }
        req.imgUrl = sbImgUrl.toString();

        // onStart shows the wait dialog and onFinish dismisses it. On success the screen closes.
        // On failure it stays open with the text and attachments kept, so the user can retry.
        apiModel.recommendCreate(req, new ResultHandler<Void>() {
            @Override
            public void onStart() {
                mWaitDialog.show("提交中...");
            }

            @Override
            protected void onSuccess(Void result) {
                // The application context is used for the toast because the activity finishes
                // right after it.
                ToastUtils.showToast(RunningContext.sAppContext, "提交成功");
                RecommendActivity.this.finish();
            }

            @Override
            protected void onFailed(String errorCode, String errorMessage) {
                ToastUtils.showToast(RunningContext.sAppContext, "提交失败：" + errorMessage);
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
            }
        });
    }

    /**
     * Routes a file path to the view for the named slot; a type that matches none of the six names
     * changes nothing.
     */
    private void setShowUrl(String type, String url) {
        if ("img1".equals(type)) {
            addimg_1.setPicture(url);
        } else if ("img2".equals(type)) {
            addimg_2.setPicture(url);
        } else if ("img3".equals(type)) {
            addimg_3.setPicture(url);
        } else if ("video1".equals(type)) {
            addvedio_1.setPicture(url);
        } else if ("video2".equals(type)) {
            addvedio_2.setPicture(url);
        } else if ("video3".equals(type)) {
            addvedio_3.setPicture(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result. A photo is compressed through ImageUtil and the resulting temp path is
        // shown. A video path is shown as recorded. Any result other than RESULT_OK leaves the
        // slot unchanged.
        if (requestCode == SelectCameraDialog.OPEN_CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if ("img1".equals(cameraType) || "img2".equals(cameraType) || "img3".equals(cameraType)) {

                    setShowUrl(cameraType, ImageUtil.getTempPathFromPathAndCompress(cameraImgUrl));
                } else {

                    setShowUrl(cameraType, cameraVideoUrl);
                }
            }
        } else if (requestCode == SelectCameraDialog.SELECT_PHONE_REQUEST_CODE) {
            String path = null;
            try {
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                Cursor cursor = cr.query(uri, null, null, null, null);
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                // For video slots, size is checked against 20 * 1024 * 1024 = 20,971,520 bytes. A
                // larger file closes the cursor, shows a toast and returns without filling the
                // slot; duration is only logged.
                if ("video1".equals(cameraType) || "video2".equals(cameraType) || "video3".equals(cameraType)) {
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    Log.e("size ==>", size + " duration:" + duration);
                    // 视频不能超过20M
                    if (size > 20 * 1024 * 1024) {
                        cursor.close();
                        ToastUtils.showToast(RunningContext.sAppContext, "视频大小超过20M，请重新选择");
                        return;
                    }
                }
                cursor.close();
            } catch (Exception e) {
                LogUtils.d("BaseActivity", "获取系统照片异常");
                e.printStackTrace();
            }

            // A null path from a failed query ends here. Photos are compressed as in the camera
            // branch, and videos keep the picked path.
            if (resultCode == RESULT_OK) {
                if (path == null) {
                    return;
                }

                if ("img1".equals(cameraType) || "img2".equals(cameraType) || "img3".equals(cameraType)) {

                    setShowUrl(cameraType, ImageUtil.getTempPathFromPathAndCompress(path));
                } else {

                    setShowUrl(cameraType, path);
                }
            }
        }
    }
}
