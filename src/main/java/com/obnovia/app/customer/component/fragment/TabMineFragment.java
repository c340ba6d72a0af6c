/*
 * Shows the customer's "mine" tab, whose three rows open the customer, vehicle and about screens
 * and whose exit button logs out. onCreateView inflates the layout, binds its views through
 * ButterKnife and points every click at onClick. Each time the fragment resumes, updateData reads
 * the current login info from RunningContext and passes its vehicle list to the list view, so
 * changes made on other screens show up on return.
 */
package com.obnovia.app.customer.component.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.vo.VehicleStateSimple;
import com.obnovia.app.customer.component.activity.AboutActivity;
import com.obnovia.app.customer.component.activity.CustomerInfoActivity;
import com.obnovia.app.customer.component.activity.LoginActivity;
import com.obnovia.app.customer.component.activity.VehicleInfoActivity;
import com.obnovia.app.customer.component.base.BaseFragment;
import com.obnovia.app.customer.component.view.VehicleListView;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.StorageUtils;

import java.util.List;

public class TabMineFragment extends BaseFragment implements View.OnClickListener {
    protected LinearLayout layout_customer;

    protected LinearLayout layout_vehicleinfo;

    protected LinearLayout layout_about;

    protected VehicleListView view_vehicle_list;

    protected YHButton btn_exit;

    /**
     * Refreshed from RunningContext on every resume, not only when the view is created.
     */
    private LoginCustomerInfo loginCustomerInfo;

    /**
     * Selected vehicle VIN, copied from StorageUtils in onCreateView.
     */
    private String selectedVin;

    public TabMineFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreateView reloads the list each time the tab comes
        // back into view. onResume runs after onCreateView, so the bound views already exist.
        updateData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_mine, container, false);
        // Must come before the setOnClickListener calls, because binding fills the layout fields
        // those calls use; without it they would be null.
        ButterKnife.bind(this, view);
        layout_customer.setOnClickListener(this);
        layout_vehicleinfo.setOnClickListener(this);
        selectedVin = StorageUtils.getSelectedVin();
        layout_about.setOnClickListener(this);
        btn_exit.setOnClickListener(this);

        return view;
    }

    private void updateData() {
        loginCustomerInfo = RunningContext.getsLoginUserInfo();
        // The customer's vehicle list goes to the view as it is, with no filtering or copying
        // here.
        List<VehicleStateSimple> vehicleVinList = loginCustomerInfo.vehicleVinList;
        view_vehicle_list.setData(vehicleVinList);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent = null;
        switch (viewId) {
            case R.id.layout_customer:
                intent = new Intent();
                intent.setClass(getActivity(), CustomerInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_vehicleinfo:
                intent = new Intent();
                intent.setClass(getActivity(), VehicleInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_about:
                intent = new Intent();
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;

            // Stored login data is cleared through StorageUtils before the login screen is started
            // and finish() is called, so logout does not leave the saved session behind.
            case R.id.btn_exit:
                //消除登录的相关信息
                StorageUtils.clearLogin();
                intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }
}
