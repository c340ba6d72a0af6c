/*
 * Year picker that lists three year rows and opens PartDetailActivity for the tapped one. Each
 * row's label and the year it sends both come from DateUtils.getYear with the same offset, 0, -1
 * or -2, so the text shown matches the filter the detail screen uses. A single click handler
 * serves the back button and the three rows, branching on view id.
 */
package com.obnovia.app.customer.component.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.utils.DateUtils;

public class PartQueryActivity extends BaseActivity implements  View.OnClickListener{
    RelativeLayout lay_actionbar_left;
    LinearLayout layout_year1;
    LinearLayout layout_year2;
    LinearLayout layout_year3;
    protected TextView text_year_1;
    protected TextView text_year_2;
    protected TextView text_year_3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KITKAT and later, the status bar is made translucent before the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            setContentView(R.layout.activity_part_query);
            // Binding must come before the setOnClickListener calls below, which use the bound
            // fields.
            ButterKnife.bind(this);
        lay_actionbar_left.setOnClickListener(this);
        layout_year1.setOnClickListener(this);
        layout_year2.setOnClickListener(this);
        layout_year3.setOnClickListener(this);
        initData();
    }
    private void initData(){
        // The part_year string resource is formatted with each year value.
        text_year_1.setText(getString(R.string.part_year,DateUtils.getYear(0)));
        text_year_2.setText(getString(R.string.part_year,DateUtils.getYear(-1)));
        text_year_3.setText(getString(R.string.part_year,DateUtils.getYear(-2)));
    }
    @Override
    public void onClick(View v) {
        // Ids without a case, such as any other view given this listener, do nothing.
        switch (v.getId()){
            case R.id.lay_actionbar_left:{
                finish();
                break;
            }
            case R.id.layout_year1:{
                Intent intent = new Intent();
                // The year goes in the KEY_PART_YEAR extra, which PartDetailActivity reads with
                // getStringExtra in onCreate.
                intent.putExtra(PartDetailActivity.KEY_PART_YEAR, DateUtils.getYear(0));
                intent.setClass(this, PartDetailActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_year2:{
                Intent intent = new Intent();
                intent.putExtra(PartDetailActivity.KEY_PART_YEAR, DateUtils.getYear(-1));
                intent.setClass(this, PartDetailActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_year3:{
                Intent intent = new Intent();
                intent.putExtra(PartDetailActivity.KEY_PART_YEAR, DateUtils.getYear(-2));
                intent.setClass(this, PartDetailActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
