/*
 * Screen that lists three contact phone numbers read from StorageUtils under type codes "1", "2"
 * and "3", each shown through the consult_tel format string. Tapping a row opens a PhoneTelDialog
 * with that row's number, and the left action-bar area closes the screen. ButterKnife.bind must
 * run after setContentView and before the listeners are attached, because both the lookups and the
 * listeners need the inflated views.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.component.dialog.PhoneTelDialog;
import com.obnovia.app.customer.utils.StorageUtils;

public class ConsultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    RelativeLayout lay_actionbar_left;
    LinearLayout layout_yeya;
    LinearLayout layout_dianqi;
    LinearLayout layout_jixie;
    TextView text_yeya;
    TextView text_dianqi;
    TextView text_jixie;

    /**
     * Read once in onCreate, so a click dials the number that was displayed; a number stored later
     * shows up only when the activity is created again.
     */
    private String yeyaTel;
    private String dianqiTel;
    private String jixieTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists only from KITKAT; it lets the layout draw under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_consult);
        // Binding needs the content view set above so that the ids can be found.
        ButterKnife.bind(this);
        lay_actionbar_left.setOnClickListener(this);
        layout_jixie.setOnClickListener(this);
        layout_dianqi.setOnClickListener(this);
        layout_yeya.setOnClickListener(this);
        yeyaTel = StorageUtils.getContactTel("1");
        // The format string gets the stored number even when that number is null, so the text is
        // built either way.
        text_yeya.setText(String.format(getString(R.string.consult_tel), yeyaTel));
        dianqiTel = StorageUtils.getContactTel("2");
        text_dianqi.setText(String.format(getString(R.string.consult_tel), dianqiTel));
        jixieTel = StorageUtils.getContactTel("3");
        text_jixie.setText(String.format(getString(R.string.consult_tel), jixieTel));
    }


    @Override
    public void onClick(View view) {
        // There is no default case, so clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.lay_actionbar_left:
                finish();
                break;
            case R.id.layout_yeya:
                // A new dialog is built on every tap, and no reference to it is kept.
                PhoneTelDialog phoneTelDialog = new PhoneTelDialog(this);
                phoneTelDialog.setPhoneTel(yeyaTel);
                phoneTelDialog.show();
                break;
            case R.id.layout_dianqi:
                PhoneTelDialog phoneTelDialog1 = new PhoneTelDialog(this);
                phoneTelDialog1.setPhoneTel(dianqiTel);
                phoneTelDialog1.show();
                break;
            case R.id.layout_jixie:
                PhoneTelDialog phoneTelDialog2 = new PhoneTelDialog(this);
                phoneTelDialog2.setPhoneTel(jixieTel);
                phoneTelDialog2.show();
                break;
        }
    }
}
