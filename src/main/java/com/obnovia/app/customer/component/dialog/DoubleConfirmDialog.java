/*
 * Modal two-button confirmation created only through the static builder. The constructor already
 * inflates login_out_dialog, so setContent can write to the message view straight away. The
 * confirm callback also receives the stored content text.
 */
package com.obnovia.app.customer.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obnovia.app.customer.R;

/**
 * 二次确认框（取消/确定）。用法：
 * DoubleConfirmDialog.builder(activity).setContent("...").setListener(listener).show();
 * 设置了监听时由监听决定是否关闭（回调里拿到本对话框），未设置时按钮直接关闭。
 */
public class DoubleConfirmDialog extends Dialog implements View.OnClickListener {

    private String mContent;
    private OnDialogListener mListener;
    private TextView msg;

    private DoubleConfirmDialog(Activity activity) {
        super(activity, R.style.commonDialog);
        setContentView(R.layout.login_out_dialog);
        // Outside taps do not close it; only the buttons or a back press can.
        setCanceledOnTouchOutside(false);
        msg = findViewById(R.id.msg);
        findViewById(R.id.cancleBut).setOnClickListener(this);
        findViewById(R.id.determineBut).setOnClickListener(this);
    }

    public static DoubleConfirmDialog builder(Activity activity) {
        return new DoubleConfirmDialog(activity);
    }

    public DoubleConfirmDialog setContent(String content) {
        // Kept so that determineOnClick can hand the same text back to the listener.
        this.mContent = content;
        msg.setText(content);
        return this;
    }

    public DoubleConfirmDialog setListener(OnDialogListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.cancleBut:
                if (mListener != null) {
                    mListener.cancelOnClick(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.determineBut:
                if (mListener != null) {
                    mListener.determineOnClick(this, mContent);
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * determineOnClick receives the last value passed to setContent, or null if setContent was
     * never called.
     */
    public interface OnDialogListener {
        void cancelOnClick(DoubleConfirmDialog dialog);

        void determineOnClick(DoubleConfirmDialog dialog, String content);
    }
}
