/*
 * Progress dialog with a rotating icon. show(msg) sets the text and starts loading_animation on
 * the icon, and dismiss stops the animation before closing. Outside touches never cancel it.
 */
package com.obnovia.app.customer.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnovia.app.customer.R;

/**
 * 请求等待框：旋转图标 + 提示文字。所在页面已结束时show和dismiss都不做事，可放心在回调里调用。
 */
public class WaitDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";

    private Context mContext;
    private View progress_view;
    private TextView progress_message;

    public WaitDialog(Context context) {
        super(context, R.style.waiting_dialog_style);
        this.mContext = context;
        setContentView(R.layout.dailog_waiting);
        setCanceledOnTouchOutside(false);
        progress_view = findViewById(R.id.progress_view);
        progress_message = findViewById(R.id.progress_message);
    }

    @Override
    public void show() {
        // The no-argument show always resets the text to the default message.
        show(DEFAULT_MESSAGE);
    }

    public void show(String msg) {
        if (isActivityGone()) {
            return;
        }
        progress_message.setText(msg);
        // The animation only starts when progress_view is an ImageView; a layout with another view
        // type shows a still icon.
        if (progress_view instanceof ImageView) {
            progress_view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.loading_animation));
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Returning early makes repeated or stray dismiss calls do nothing, and skips
        // clearAnimation when nothing is on screen.
        if (!isShowing()) {
            return;
        }
        progress_view.clearAnimation();
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // 页面已销毁、窗口已移除时忽略
            e.printStackTrace();
        }
    }

    private boolean isActivityGone() {
        // A context that is not an Activity, such as the application, is never treated as gone.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
