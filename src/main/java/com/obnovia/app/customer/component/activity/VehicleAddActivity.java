/*
 * Lets a logged-in customer bind a vehicle by its VIN. Typing a VIN and then leaving the field or
 * pressing Done looks the vehicle up and fills the other fields, and the save button binds the
 * vehicle to the customer. The VIN the server knows is kept in mVin, which is the typed text with
 * "YH" put in front. A lookup that finds nothing clears mVin, and save refuses to run while mVin
 * is empty. A successful bind posts a VEHICLE_UPDATE event so listening screens refresh, then
 * closes this screen.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerBindVehicleReq;
import com.obnovia.app.customer.api.request.GetCarInfoReq;
import com.obnovia.app.customer.api.response.GetCarInfoRes;
import com.obnovia.app.customer.api.vo.Vehicle;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.LoggerView;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.event.EventTypeEnum;
import com.obnovia.app.customer.event.NotifyEvent;
import com.obnovia.app.customer.utils.StepTask;
import com.obnovia.app.customer.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class VehicleAddActivity extends BaseActionBarActivity implements View.OnClickListener {
    protected EditText  edit_vin;
    protected EditText  edit_name;
    protected EditText  edit_type;
    protected EditText  edit_dear;
    protected EditText  edit_dear_contacts;
    protected EditText  edit_dear_tel;
    protected EditText  edit_dear_address;
    protected YHButton  btn_save;
    LoginCustomerInfo loginCustomerInfo;
    ApiModel mApiModel;
    WaitDialog mWaitDialog;
    /**
     * Prefixed VIN used for lookups and binds. The save button sets it from the typed text, a
     * successful lookup replaces it with the server's value, and a lookup that finds no vehicle
     * sets it to null.
     */
    String mVin;


    @Override
    public int layoutResID() {
        return R.layout.activity_add_vin;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        mApiModel = new ApiModel(this);
        mWaitDialog = new WaitDialog(this);
        btn_save.setOnClickListener(this);
        loginCustomerInfo = RunningContext.getsLoginUserInfo();

        // NO_EXTRACT_UI keeps the keyboard from switching to its full-screen edit mode, and
        // ACTION_DONE makes it send the Done action that the listener below handles.
        edit_vin.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        // Leaving the VIN field starts a lookup, so the other fields are usually filled before the
        // user reaches save.
        edit_vin.setOnFocusChangeListener((v, hasFocus) -> {
            LoggerView.d("VehicleAddActivity", "hasFocus = " + hasFocus);
            if (!hasFocus){
                setVinVal(true);
            }
        });
        // Done also starts a lookup; returning true consumes the action, so the default handling
        // for it does not run.
        edit_vin.setOnEditorActionListener((v, actionId, event) -> {
            LoggerView.d("VehicleAddActivity", "actionId = " + actionId);
            if (actionId == EditorInfo.IME_ACTION_DONE){
               setVinVal(true);
                return true;
            }
            return false;
        });
    }

    @Override
    public String setTitle() {
        return "添加车辆";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                // Both inputs are trimmed, so a VIN made only of spaces counts as empty and is
                // rejected below.
                String vin = edit_vin.getText().toString().trim();
                String name = edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(vin)){
                    ToastUtils.showToast(this , "车架号不能为空");
                    return;
                }
                // For example, a typed "ABC123" becomes "YHABC123", the form sent in both lookups
                // and binds.
                mVin = "YH" + vin.trim();
                // When a name is present, the bind goes straight ahead with the typed VIN and no
                // lookup is made.
                if (!TextUtils.isEmpty(name)){
                    save();
                    return;
                }
                // With no name, a two-step task looks the VIN up first. Only the found-vehicle
                // branch calls executeNextStep, so save in step 2 runs only after setEditInfo has
                // replaced mVin with the server's VIN. A lookup that finds nothing clears mVin,
                // and a failed call only shows the server's message, so neither case reaches save.
                new StepTask() {
                    @Override
                    public void onStep1() {
                        GetCarInfoReq getCarInfoReq = new GetCarInfoReq();
                        getCarInfoReq.vehicleVin = mVin;
                        mApiModel.queryVehicleInfo(getCarInfoReq, new ResultHandler<GetCarInfoRes>() {
                            @Override
                            protected void onSuccess(GetCarInfoRes getCarInfoRes) {
                                if (getCarInfoRes != null && getCarInfoRes.vehicle != null){
                                    setEditInfo(getCarInfoRes);
                                    executeNextStep();

                                }else {
                                    ToastUtils.showToast(VehicleAddActivity.this , "未查询到车辆，请检查车架号是否正确");
                                    mVin = null;
                                }
                            }

                            @Override
                            protected void onFailed(String code, String message) {

                                ToastUtils.showToast(VehicleAddActivity.this , message);
                            }
                        });
                    }

                    @Override
                    public void onStep2() {
                        save();
                    }
                }.execute(2);
                break;
        }
    }

    /**
     * Builds the prefixed VIN from the raw field text and looks it up when needCommit is true and
     * the text is not empty. It never assigns mVin itself; mVin changes only when the lookup
     * answers.
     */
    private void setVinVal(boolean needCommit) {
        String vinStr = edit_vin.getText().toString();
        if (!TextUtils.isEmpty(vinStr)){
            vinStr = "YH" + vinStr.trim();
        }
        if (needCommit){
            if (!TextUtils.isEmpty(vinStr)) {
                queryVehicleInfo(vinStr);
            }
        }

    }

    /**
     * Binds mVin to the logged-in customer, using the id and token taken from RunningContext in
     * createView. The wait dialog is shown in onStart and dismissed in onFinish around the call.
     */
    private void save() {
        // mVin is null after a lookup that found nothing, so this check stops a bind of a VIN the
        // server did not match.
        if (TextUtils.isEmpty(mVin)){
            ToastUtils.showToast(this, "车架号不能为空");
            return;
        }
        CustomerBindVehicleReq req = new CustomerBindVehicleReq();
        req.vehicleVin = mVin;
        req.customerId = loginCustomerInfo.customerId;
        req.customerToken = loginCustomerInfo.loginToken;
        mApiModel.bindVehicle(req, new ResultHandler<Void>() {
            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            protected void onSuccess(Void aVoid) {
                // VehicleInfoActivity subscribes to this event and reloads the customer's vehicle
                // list before this screen finishes.
                EventBus.getDefault().post(new NotifyEvent(EventTypeEnum.VEHICLE_UPDATE));
                ToastUtils.showToast(VehicleAddActivity.this ,"提交成功！");
                VehicleAddActivity.this.finish();
            }

            @Override
            protected void onFailed(String code, String message) {
                ToastUtils.showToast(VehicleAddActivity.this ,"提交失败！" + message);
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
            }
        });
    }

    /**
     * Lookup started from the VIN field. Unlike the lookup in onClick, it only fills the form and
     * never saves. On failure it runs ResultHandler's default onFailed before showing its own
     * toast.
     */
    private void queryVehicleInfo(String vehicleVin) {
        GetCarInfoReq req = new GetCarInfoReq();
        req.vehicleVin = vehicleVin;
        mApiModel.queryVehicleInfo(req, new ResultHandler<GetCarInfoRes>() {
            @Override
            protected void onSuccess(GetCarInfoRes getCarInfoRes) {
                if (getCarInfoRes != null && getCarInfoRes.vehicle != null){
                    setEditInfo(getCarInfoRes);

                }else {
                    ToastUtils.showToast(VehicleAddActivity.this , "未查询到车辆，请检查车架号是否正确");
                    // Clearing mVin blocks save only until the save button sets it again from the
                    // field text.
                    mVin = null;
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                 super.onFailed(code, message);
                ToastUtils.showToast(VehicleAddActivity.this , "查询车辆异常，请检查车架号是否正确");
            }
        });
    }

    /**
     * Copies the server record into the form and adopts its VIN as mVin; a stored "YHABC123" shows
     * as "ABC123" in the VIN field. Writing the VIN field here starts no new lookup, because
     * lookups only follow loss of focus or Done.
     */
    private void setEditInfo(GetCarInfoRes carInfoRes) {
        Vehicle vehicleInfo = carInfoRes.vehicle;
        mVin = vehicleInfo.vehicleVin;
        // the stored VIN carries the "YH" prefix, the input shows it without
        edit_vin.setText(mVin.substring(2));
        edit_name.setText(vehicleInfo.vehicleName);
        edit_type.setText(vehicleInfo.vehicleType);
        edit_dear.setText(vehicleInfo.dealer);
        edit_dear_contacts.setText(vehicleInfo.dealerContacts);
        edit_dear_tel.setText(vehicleInfo.dealerTel);
        edit_dear_address.setText(vehicleInfo.dealerAddress);
    }
}
