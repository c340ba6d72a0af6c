/*
 * Shows a full-screen dialog holding the protocol notice, which has a tappable link to
 * RunningContext.PROTOCOL_URL, and two buttons. The views are bound in onCreate, and each button
 * first dismisses the dialog and then reports to one optional listener. Touching outside the
 * dialog does not close it. show() resizes the window only after the base show has run.
 */
package com.obnovia.app.customer.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;

public class ProtocolDialog extends Dialog {

    private Context mContext;
    private Button yes;
    private Button no;
    /**
     * One listener serves both buttons; while it is null, either button only dismisses the dialog.
     */
    private OnButtonOnclickListener onclickListener;

    /**
     * Registers the listener that both the yes and the no button report to.
     */
    public void setNoOnclickListener(OnButtonOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public ProtocolDialog(Context context) {
        super(context, R.style.commonDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        setCanceledOnTouchOutside(false);
        // initView must run before initEvent, because initEvent uses the yes and no fields that
        // initView assigns.
        initView();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener can open other UI
            // without this dialog still on top.
            dismiss();
            if (onclickListener != null) onclickListener.onYesClick();
        });

        no.setOnClickListener(v -> {
            dismiss();
            if (onclickListener != null) onclickListener.onNoClick();
        });

    }

    private void initView() {
        TextView protocolTV = findViewById(R.id.text_protocol);
        String protocolText = "请你务必审慎阅读、充分理解“服务协议和隐私政策”各条款，我们需要收集你的设备信息、定位等个人信息，你可以在“设置”中查看、变更、删除等管理你的授权。"
                + "你可阅读" + "<a href=\"" + RunningContext.PROTOCOL_URL + "\">《服务协议和隐私政策》</a>" + "了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        // Html.fromHtml turns the anchor into a clickable link span, which needs the movement
        // method below to respond to taps.
        protocolTV.setText(Html.fromHtml(protocolText));
        protocolTV.setClickable(true);
        //一定要記得加上这行代码，否则没有响应
        protocolTV.setMovementMethod(LinkMovementMethod.getInstance());

        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
    }

    public interface OnButtonOnclickListener {
        void onYesClick();

        void onNoClick();
    }

    @Override
    public void show() {
        // The layout params are changed after super.show(). FILL_PARENT in both directions plus
        // zero decor padding let the dialog cover the whole screen.
        super.show();
        WindowManager.LayoutParams param = this.getWindow().getAttributes();
        param.width = WindowManager.LayoutParams.FILL_PARENT;
        param.height = WindowManager.LayoutParams.FILL_PARENT;
        this.getWindow().getDecorView().setPadding(0,0,0,0);
        this.getWindow().setAttributes(param);
    }
}
