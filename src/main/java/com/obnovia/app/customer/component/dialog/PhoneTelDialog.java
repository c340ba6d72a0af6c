/*
 * Dialog that shows a phone number set through setPhoneTel. On confirm it dismisses itself and
 * starts the system dialer with a tel: URI built from that number.
 */
package com.obnovia.app.customer.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.obnovia.app.customer.R;

/**
 * 拨打电话确认框：显示号码，点"呼叫"打开拨号界面（不直接拨出），点"取消"关闭。
 */
public class PhoneTelDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mPhoneTel;
    private TextView text_tel;

    public PhoneTelDialog(Context context) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_phone_tel);
        // Unlike DoubleConfirmDialog, a tap outside closes this dialog.
        setCanceledOnTouchOutside(true);
        text_tel = findViewById(R.id.text_tel);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setPhoneTel(String phoneTel) {
        this.mPhoneTel = phoneTel;
        text_tel.setText(phoneTel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                // String concatenation turns a number never set into the text tel:null.
                // ACTION_DIAL only fills in the dialer, so the user still has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneTel));
                mContext.startActivity(intent);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
