/*
 * Lists the logged-in customer's vehicles and opens VehicleAddActivity from the add row. The list
 * comes from the customer record held in RunningContext. While the screen exists, it listens on
 * EventBus for VEHICLE_UPDATE; on that event it fetches the customer again, stores the copy in
 * RunningContext and reloads the adapter from the new VIN list.
 */
package com.obnovia.app.customer.component.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.vo.CustomerInfoVo;
import com.obnovia.app.customer.component.adapter.VehicleInfoAdapter;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.event.EventTypeEnum;
import com.obnovia.app.customer.event.NotifyEvent;
import com.obnovia.app.customer.utils.YHUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleInfoActivity extends BaseActionBarActivity implements View.OnClickListener {
    protected ListView     lv;
    protected RelativeLayout rt_add_vin;
    protected VehicleInfoAdapter vehicleInfoAdapter;
    /**
     * Customer record read from RunningContext. It is replaced after each refresh, so setData
     * reads the new vehicle list.
     */
    protected LoginCustomerInfo loginCustomerInfo;
    @Override
    public int layoutResID() {
        return R.layout.activity_vehicle_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in createView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        loginCustomerInfo = RunningContext.getsLoginUserInfo();
        vehicleInfoAdapter  = new VehicleInfoAdapter(this);
        lv.setAdapter(vehicleInfoAdapter);
        rt_add_vin.setOnClickListener(this);
        // The first fill uses the customer already held in RunningContext, before any event can
        // arrive.
        setData();
        EventBus.getDefault().register(this);
    }

    private void setData() {
        vehicleInfoAdapter.setData(loginCustomerInfo.vehicleVinList);
    }

    @Override
    public String setTitle() {
        return "车辆信息";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rt_add_vin:
                Intent intent = new Intent();
                intent.setClass(this, VehicleAddActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Runs on the main thread, as the annotation asks; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotifyEvent event) {
        if (EventTypeEnum.VEHICLE_UPDATE.equals(event.eventType)){
            BaseCustomerLoginReq req = new BaseCustomerLoginReq();
            req.customerToken = loginCustomerInfo.loginToken;
            req.customerId = loginCustomerInfo.customerId;
            ApiModel apiModel = new ApiModel(this);
            apiModel.getCustomerInfo(req, new ResultHandler<CustomerInfoVo>() {
                @Override
                protected void onSuccess(CustomerInfoVo customerInfoVo) {
                    // A null response leaves the list as it was.
                    if (customerInfoVo != null) {
                        // Keeps the current login token. The field is then re-read from
                        // RunningContext, so this screen works from the same object the rest of
                        // the app reads.
                        LoginCustomerInfo loginUserInfo = YHUtils.copyCustomer(loginCustomerInfo.loginToken, customerInfoVo);
                        RunningContext.setLoginUserInfo(loginUserInfo);
                        loginCustomerInfo = RunningContext.getsLoginUserInfo();
                        setData();
                    }
                }
            });
        }
    }
}
