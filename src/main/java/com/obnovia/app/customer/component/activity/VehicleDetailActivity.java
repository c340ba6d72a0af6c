/*
 * Shows one bound vehicle and lets the customer unbind it. The VIN passed under KEY_VIN is looked
 * up when the screen is built, and the response fills the form and mVin. The unbind button asks
 * for confirmation, then sends mVin together with the customer's id and token. After a successful
 * unbind, the customer record is fetched again and stored in RunningContext. The stored selected
 * VIN is cleared when no vehicles remain, and the screen closes.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerBindVehicleReq;
import com.obnovia.app.customer.api.request.GetCarInfoReq;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.response.GetCarInfoRes;
import com.obnovia.app.customer.api.vo.CustomerInfoVo;
import com.obnovia.app.customer.api.vo.Vehicle;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.ToastUtils;
import com.obnovia.app.customer.utils.YHUtils;

public class VehicleDetailActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Intent extra that carries the VIN to show. It goes to the lookup unchanged, so callers must
     * pass it in the same form the server returns in vehicleVin.
     */
    public static final String    KEY_VIN      = "KEY_VIN";
    protected           EditText  edit_vin;
    protected           EditText  edit_name;
    protected           EditText  edit_type;
    protected           EditText  edit_dear;
    protected           EditText  edit_dear_contacts;
    protected           EditText  edit_dear_tel;
    protected           EditText  edit_dear_address;
    protected           YHButton  btn_unbind;
    LoginCustomerInfo loginCustomerInfo;
    ApiModel mApiModel;
    WaitDialog mWaitDialog;
    /**
     * Server VIN of the shown vehicle. The lookup sets it and leaves it null when no vehicle is
     * found; unbind sends whatever it holds.
     */
    String mVin;


    @Override
    public int layoutResID() {
        return R.layout.activity_detail_vin;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        mApiModel = new ApiModel(this);
        mWaitDialog = new WaitDialog(this);
        btn_unbind.setOnClickListener(this);
        loginCustomerInfo = RunningContext.getsLoginUserInfo();
        String vin = getIntent().getStringExtra(KEY_VIN);
        // The form stays empty until this asynchronous lookup answers.
        queryVehicleInfo(vin);
    }

    @Override
    public String setTitle() {
        return "车辆详情";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_unbind:
                String msg = "确认解绑当前车辆？";
                // unbind is passed as the dialog's listener, so it runs only when the dialog
                // invokes it and not on the click itself.
                showDialog(msg, (dialog, which) -> unbind());
                break;

        }
    }

    private void unbind() {
        CustomerBindVehicleReq req = new CustomerBindVehicleReq();
        req.vehicleVin = mVin;
        req.customerId = loginCustomerInfo.customerId;
        req.customerToken = loginCustomerInfo.loginToken;
        // The wait dialog covers only the unbind call. On success, the follow-up customer refresh
        // is what closes the screen.
        mApiModel.unbindVehicle(req, new ResultHandler<Void>() {
            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            protected void onSuccess(Void aVoid) {
                queryCustomerInfo();
            }

            @Override
            protected void onFailed(String code, String message) {
                ToastUtils.showToast(VehicleDetailActivity.this ,"提交失败！" + message);
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
            }
        });
    }

    private void queryVehicleInfo(String vehicleVin) {
        GetCarInfoReq req = new GetCarInfoReq();
        req.vehicleVin = vehicleVin;
        mApiModel.queryVehicleInfo(req, new ResultHandler<GetCarInfoRes>() {
            @Override
            protected void onSuccess(GetCarInfoRes getCarInfoRes) {
                if (getCarInfoRes != null && getCarInfoRes.vehicle != null){
                    Vehicle vehicleInfo = getCarInfoRes.vehicle;
                    mVin = vehicleInfo.vehicleVin;
                    // Stored VINs carry a two-character prefix, so "YHABC123" shows as "ABC123".
                    edit_vin.setText(mVin.substring(2));
                    edit_name.setText(vehicleInfo.vehicleName);
                    edit_type.setText(vehicleInfo.vehicleType);
                    edit_dear.setText(vehicleInfo.dealer);
                    edit_dear_contacts.setText(vehicleInfo.dealerContacts);
                    edit_dear_tel.setText(vehicleInfo.dealerTel);
                    edit_dear_address.setText(vehicleInfo.dealerAddress);

                }else {
                    ToastUtils.showToast(VehicleDetailActivity.this , "未查询到车辆，请检查车架号是否正确");
                    mVin = null;
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                super.onFailed(code, message);
                ToastUtils.showToast(VehicleDetailActivity.this , "查询车辆异常，请检查车架号是否正确");
            }
        });
    }

    /**
     * Reloads the customer after an unbind so RunningContext holds the updated vehicle list.
     * copyCustomer is given the token already held, so the login token stays the same.
     */
    private void queryCustomerInfo() {
        BaseCustomerLoginReq req = new BaseCustomerLoginReq();
        req.customerToken = loginCustomerInfo.loginToken;
        req.customerId = loginCustomerInfo.customerId;

        mApiModel.getCustomerInfo(req, new ResultHandler<CustomerInfoVo>() {
            @Override
            protected void onSuccess(CustomerInfoVo customerInfoVo) {
                if (customerInfoVo != null) {
                    LoginCustomerInfo loginUserInfo = YHUtils.copyCustomer(loginCustomerInfo.loginToken, customerInfoVo);
                    RunningContext.setLoginUserInfo(loginUserInfo);

                    // With no vehicles left, any stored selected VIN no longer refers to a bound
                    // vehicle, so it is cleared.
                    if (ListUtil.isEmpty(customerInfoVo.vehicleStateList)){
                        StorageUtils.clearSelectedVin();
                    }
                }
                // The toast and finish run even when the response is null. No onFailed is
                // overridden here, so a failed call gets only ResultHandler's default handling.
                ToastUtils.showToast(VehicleDetailActivity.this ,"提交成功！");
                VehicleDetailActivity.this.finish();
            }
        });
    }
}
