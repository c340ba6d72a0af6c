/*
 * Bottom sheet for picking media. show(filePath) records where a capture should be written. A
 * click on take or album dismisses the sheet and starts a camera or picker activity from the
 * owning Activity, choosing image or video from mMediaType at click time. Results come back to
 * that Activity, told apart by the two request codes.
 */
package com.obnovia.app.customer.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.obnovia.app.customer.R;

import java.io.File;

/**
 * 底部弹出：拍摄 / 从相册选择 / 取消。拍摄的文件写到show传入的路径，
 * 结果通过activity的onActivityResult返回（OPEN_CAMERA_REQUEST_CODE、SELECT_PHONE_REQUEST_CODE）。
 */
public class SelectCameraDialog extends Dialog implements View.OnClickListener {

    /**
     * Any value other than MEDIA_TYPE_VIDEO is treated as an image.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static final int OPEN_CAMERA_REQUEST_CODE = 201;
    public static final int SELECT_PHONE_REQUEST_CODE = 202;

    private Activity mActivity;
    // 拍摄文件的保存路径
    private String mFilePath;
    private int mMediaType = MEDIA_TYPE_IMAGE;

    public SelectCameraDialog(Activity activity) {
        super(activity, R.style.selectCameraDialogStyle);
        this.mActivity = activity;
        initView(activity);
    }

    private void initView(Activity activity) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_camera, null);
        mView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mView.findViewById(R.id.rl_photo).setOnClickListener(this);
        mView.findViewById(R.id.cancel).setOnClickListener(this);

        setContentView(mView);
        setCanceledOnTouchOutside(true);

        // 须在setContentView之后，此时mView才有布局参数
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Setting the root to the screen width in pixels makes the bottom sheet span edge to edge.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        mView.setLayoutParams(layoutParams);

        getWindow().setGravity(Gravity.BOTTOM);//底部弹出
        getWindow().setWindowAnimations(R.style.selectFaultTypeDialogAnimation);//动画效果
    }

    /**
     * @param filePath 拍摄时文件的保存路径
     */
    public void show(String filePath) {
        // The path must be set before the sheet appears because openCamera reads it. Calling the
        // plain Dialog.show() leaves the path at its previous value, or at null the first time.
        this.mFilePath = filePath;
        super.show();
    }

    /**
     * 选择图片（MEDIA_TYPE_IMAGE）还是视频（MEDIA_TYPE_VIDEO），点击时才读取
     */
    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_take_picture:
                // The sheet is dismissed before the other activity starts, so it is not left
                // showing when the user returns.
                dismiss();
                openCamera();
                break;
            case R.id.rl_photo:
                dismiss();
                openAlbum();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * 拍照或录像，输出到mFilePath（经FileProvider授权给相机应用写入）
     */
    private void openCamera() {
        File file = new File(mFilePath);
        // Missing parent directories are created so that the camera app has a place to write the
        // file.
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String action = mMediaType == MEDIA_TYPE_VIDEO ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE;
        Intent intent = new Intent(action);
        // The authority is the package name plus .fileprovider. The manifest must declare a
        // FileProvider with that authority that covers the file's directory, otherwise
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the receiving camera app temporary write access to that content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, OPEN_CAMERA_REQUEST_CODE);
    }

    /**
     * 从相册选择图片或视频
     */
    private void openAlbum() {
        Intent intent;
        // Both branches use ACTION_PICK; they differ only in the media store collection and the
        // MIME type.
        if (mMediaType == MEDIA_TYPE_VIDEO) {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        mActivity.startActivityForResult(intent, SELECT_PHONE_REQUEST_CODE);
    }
}
