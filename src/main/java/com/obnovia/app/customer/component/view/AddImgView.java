/*
 * Compound view holding one picture slot with two states. When empty, only ll_add is visible and
 * its click is forwarded to the AddPictureClickListener. When filled, setPicture shows the file
 * through Glide and starts an upload through ApiModel. mLocalPath marks the current upload, so
 * results for a file that has since been cleared or replaced are dropped, and clearPicture returns
 * the slot to empty.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.response.UploadImgRes;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * 添加图片/视频的格子：空时显示"添加"区域，点击交给使用者选择文件；
 * setPicture后显示缩略图并上传，上传成功的地址由getImageUrl取得；右上角关闭按钮清除。
 */
public class AddImgView extends LinearLayout {

    private static final String TAG = "AddImgView";

    // 按扩展名识别为视频的文件
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".wmv", ".flv", ".m4v", ".webm"};

    private LinearLayout ll_add;
    private ImageView img_picture;
    private ImageView img_close;
    private TextView tv_img_desc;

    private AddPictureClickListener mAddPictureClickListener;

    // 当前显示的本地文件
    private String mLocalPath;
    // 上传成功后服务端返回的地址
    private String mImageUrl;

    public AddImgView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * XML支持的构造，读取 app:imgdesc 作为提示文字
     */
    public AddImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AddImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's views directly under this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_img, this);
        ll_add = view.findViewById(R.id.ll_add);
        img_picture = view.findViewById(R.id.img_picture);
        img_close = view.findViewById(R.id.img_close);
        tv_img_desc = view.findViewById(R.id.tv_img_desc);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AddImgView);
            String desc = ta.getString(R.styleable.AddImgView_imgdesc);
            // The TypedArray is recycled right after its one read. Without the attribute, the text
            // from the layout stays.
            ta.recycle();
            if (desc != null) {
                tv_img_desc.setText(desc);
            }
        }

        ll_add.setOnClickListener(v -> {
            if (mAddPictureClickListener != null) {
                // 回调的是本控件，使用者按控件id区分是哪个格子
                mAddPictureClickListener.onClick(AddImgView.this);
            }
        });
        img_close.setOnClickListener(v -> clearPicture());
    }

    public void setAddPictureClickListener(AddPictureClickListener listener) {
        this.mAddPictureClickListener = listener;
    }

    /**
     * 显示本地图片或视频并上传
     */
    public void setPicture(String localPath) {
        mLocalPath = localPath;
        // The old url is dropped at once, so getImageUrl returns null until this new upload
        // succeeds.
        mImageUrl = null;

        ll_add.setVisibility(View.GONE);
        img_picture.setVisibility(View.VISIBLE);
        img_close.setVisibility(View.VISIBLE);
        // Glide loads from the local file, so the preview appears before the upload finishes.
        Glide.with(getContext()).load(new File(localPath)).into(img_picture);

        // Each handler captures its own localPath. Example: picking a.jpg and then b.jpg before
        // the first upload ends means a.jpg's callback finds mLocalPath equal to b.jpg and
        // returns. Only b.jpg's url is kept.
        ResultHandler<UploadImgRes> handler = new ResultHandler<UploadImgRes>() {
            @Override
            protected void onSuccess(UploadImgRes data) {
                // 上传期间已清除或换了文件，则丢弃这次结果
                if (!localPath.equals(mLocalPath)) {
                    return;
                }
                // A success with no body leaves the url null, the same as if nothing had been
                // uploaded.
                mImageUrl = data == null ? null : data.url;
                LoggerView.d(TAG, "上传成功：" + mImageUrl);
            }

            @Override
            protected void onFailed(String code, String msg) {
                super.onFailed(code, msg);
                // A failure of a replaced upload is ignored too, so it cannot clear the newer
                // picture.
                if (!localPath.equals(mLocalPath)) {
                    return;
                }
                ToastUtils.showToast(getContext(), "上传失败：" + msg);
                // On a failure of the current upload the slot goes back to empty, and the user
                // must pick the file again.
                clearPicture();
            }
        };

        ApiModel apiModel = new ApiModel(getContext());
        // The endpoint is chosen only from the file extension, as checked by isVideo.
        if (isVideo(localPath)) {
            apiModel.uploadVideo(localPath, handler);
        } else {
            apiModel.uploadImg(localPath, handler);
        }
    }

    /**
     * 上传成功后的地址，未选择、未上传完成或上传失败时为null
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * 清除图片和地址，恢复为"添加"状态
     */
    private void clearPicture() {
        // Clearing mLocalPath is what makes the callbacks of any upload still running discard
        // their results.
        mLocalPath = null;
        mImageUrl = null;
        img_picture.setImageDrawable(null);
        img_picture.setVisibility(View.GONE);
        img_close.setVisibility(View.GONE);
        ll_add.setVisibility(View.VISIBLE);
    }

    private static boolean isVideo(String path) {
        // Locale.ROOT keeps lowercasing independent of the device language; for example, clip.MP4
        // becomes clip.mp4 and matches .mp4.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public interface AddPictureClickListener {
        void onClick(View v);
    }
}
