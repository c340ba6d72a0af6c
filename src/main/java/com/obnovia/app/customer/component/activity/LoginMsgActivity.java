/*
 * Signs a customer in with a phone number and an SMS code. sendSms checks the number through
 * checkParam(true), asks the server for a code, and keeps the returned smsCodeId. It then starts a
 * 60-second TimeCount, which swaps the send link for a countdown. login runs only when the
 * agreement box is ticked and checkParam(false) passes. It sends the number, the code and the
 * stored smsCodeId. On success it saves the customer in RunningContext, picks the first vehicle
 * VIN, sets the push alias once, opens HomeActivity and finishes. userTel, smsCode and smsCodeId
 * are shared fields: checkParam and sendSms write them, and login reads them.
 */
package com.obnovia.app.customer.component.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerLoginMsgReq;
import com.obnovia.app.customer.api.request.SendSmsReq;
import com.obnovia.app.customer.api.response.CustomerLoginRes;
import com.obnovia.app.customer.api.response.SendSmsRes;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.LoggerView;
import com.obnovia.app.customer.component.view.TranslucentActionBar;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.PatternUtils;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.ToastUtils;
import com.obnovia.app.customer.utils.YHUtils;
import com.obnovia.easypermission.EasyPermissions;

import java.util.List;

public class LoginMsgActivity extends BaseActionBarActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Tag for the debug lines in login and the permission callbacks. Its text is not the class
     * name.
     */
    public static final String TAG = "LoginActivity";

    public static String EXTRA_AUTO_LOGIN_KEY = "AUTO_LOGIN";

    public static int PERMISSIONS_REQUEST_CODE = 300;

    WaitDialog waitDialog;


    /**
     * LoginMsgActivity_ViewBinding fills these view fields when ButterKnife.bind runs and sets
     * them to null on unbind, so they are usable only between those two calls.
     */
    TranslucentActionBar actionBar;
    protected LinearLayout layout_register;
    protected EditText edit_tel;
    protected EditText edit_sms_code;
    protected TextView text_sms_send;
    protected TextView text_sms_time;
    protected YHButton btn_login;

    /**
     * A new timer is made on each successful send. onDestroy cancels it.
     */
    private TimeCount timeCount;
    private boolean isHasPermission;
    protected CheckBox cb_agree;
    protected TextView text_clause;
    protected TextView text_privacy;

    /**
     * The layout must hold every id that LoginMsgActivity_ViewBinding requires, or binding fails.
     */
    @Override
    public int layoutResID() {
        return R.layout.activity_login_msg;
    }

    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void createView(Bundle savedInstanceState) {
        // Binding must come first, because the listener calls below and initView dereference the
        // bound views, which are null until then.
        ButterKnife.bind(this);
        btn_login.setOnClickListener(this);
        layout_register.setOnClickListener(this);
        text_sms_send.setOnClickListener(this);
        waitDialog = new WaitDialog(this);
        initView();
    }

    private void initView() {
        // Both spans cover the range from 0 to the text's length, so whatever label the layout
        // supplies is underlined and drawn black in full.
        SpannableString spannableString = new SpannableString(text_clause.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
        text_clause.setText(spannableString);

        text_clause.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(LoginMsgActivity.this, WebActivity.class);
            intent.putExtra(WebActivity.WEB_URL_KEY, RunningContext.PROTOCOL_URL);
            startActivity(intent);
        });

        SpannableString spannableString2 = new SpannableString(text_privacy.getText().toString());
        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
        spannableString2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString2.length(), 0);
        text_privacy.setText(spannableString2);

        // Unlike the clause link, this one also passes a title taken from R.string.privacy_policy.
        text_privacy.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, WebActivity.class);
            intent.putExtra(WebActivity.WEB_URL_KEY, RunningContext.PROTOCOL_URL);
            intent.putExtra(WebActivity.WEB_TITLE_KEY, getString(R.string.privacy_policy));
            startActivity(intent);
        });

        // Only a change to checked calls requestPermissions. Unchecking does nothing here, and
        // onClick reads the box's current state when login is tapped.
        cb_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                requestPermissions();
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the three views given this listener in createView reach here.
        int id = v.getId();
        if (id == R.id.layout_register) {
            Intent intent = new Intent();
            intent.setClass(LoginMsgActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_login) {
            // Login is refused with a toast asking the user to agree to the terms first. Sending
            // an SMS is not gated by the box.
            if (!cb_agree.isChecked()) {
                ToastUtils.showToast(LoginMsgActivity.this, "请先同意协议");
                return;
            }
            login();
        } else if (id == R.id.text_sms_send) {
            sendSms();
        }
    }


    /**
     * Returns true when the input is valid, storing the trimmed values as a side effect. With
     * isSendSms true, it returns right after the phone check without reading the code field, so an
     * empty code still allows a send. With false, both fields must pass.
     */
    private boolean checkParam(boolean isSendSms) {
        String inputTel = edit_tel.getText().toString();
        // The second test catches input made only of spaces, such as "   ", which the first one
        // lets through.
        if (TextUtils.isEmpty(inputTel) || TextUtils.isEmpty(inputTel.trim())) {
            ToastUtils.showToast(LoginMsgActivity.this, "手机号不能为空");
            return false;
        } else {
            // checkPhone sees the untrimmed text, while userTel gets the trimmed one.
            if (!PatternUtils.checkPhone(inputTel)) {
                ToastUtils.showToast(LoginMsgActivity.this, "手机号格式错误");
                return false;
            }
            userTel = inputTel.trim();
            if (isSendSms) {
                return true;
            }
        }
        String inputSmsCode = edit_sms_code.getText().toString();
        if (TextUtils.isEmpty(inputSmsCode) || TextUtils.isEmpty(inputSmsCode.trim())) {
            ToastUtils.showToast(LoginMsgActivity.this, "验证码不能为空");
            return false;
        } else {
            smsCode = inputSmsCode.trim();
        }
        return true;
    }

    private void sendSms() {
        if (!checkParam(true)) {
            return;
        }
        SendSmsReq sendSmsReq = new SendSmsReq();
        sendSmsReq.customerTel = userTel;
        ApiModel model = new ApiModel(this);
        // This handler does not override onStart or onFinish, so no wait dialog is shown during
        // the send.
        model.sendSms(sendSmsReq, new ResultHandler<SendSmsRes>() {
            @Override
            protected void onSuccess(SendSmsRes result) {
                // The server's id for the code just sent; login must submit it with the code. A
                // later successful send replaces it.
                smsCodeId = result.smsCodeId;
                ToastUtils.showToast(LoginMsgActivity.this, "短信发送成功！");
                // 60000 ms in steps of 1000 ms. For example, with 42500 ms left, onTick shows 42
                // because of integer division.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
            }

            @Override
            protected void onFailed(String errCode, String errMsg) {
                // No countdown starts, so the send link stays visible for a retry.
                ToastUtils.showToast(LoginMsgActivity.this, "短信发送失败，请重试！");

            }
        });
    }

    /**
     * userTel and smsCode come from the last passing checkParam, and smsCodeId from the last
     * successful send. smsCodeId stays null until a send succeeds.
     */
    String userTel;
    String smsCode;
    String smsCodeId;

    private void login() {
        if (!checkParam(false)) {
            return;
        }

        CustomerLoginMsgReq loginReq = new CustomerLoginMsgReq();
        loginReq.customerTel = userTel;
        loginReq.smsCode = smsCode;
        loginReq.smsCodeId = smsCodeId;
        // the verification code is left out of the log
        LoggerView.d(TAG, "login 请求 参数：customerTel=" + loginReq.customerTel + " smsCodeId=" + loginReq.smsCodeId);
        ApiModel apiModel = new ApiModel(this);
        // The wait dialog opens in onStart and closes in onFinish, around both the success and
        // failure paths.
        apiModel.loginByMsg(loginReq, new ResultHandler<CustomerLoginRes>() {
            @Override
            public void onStart() {
                waitDialog.show();
            }

            @Override
            protected void onSuccess(CustomerLoginRes result) {
                LoggerView.d("ResultHandler", "login 返回成功：" + JSON.toJSONString(result));

                // A success callback with no body is still reported to the user as a failed login.
                if (result == null) {
                    ToastUtils.showToast(LoginMsgActivity.this, "登录失败，请重试！");
                } else {
                    ToastUtils.showToast(LoginMsgActivity.this, "登录成功");
                    // 登录成功
                    LoginCustomerInfo customerInfo = YHUtils.copyCustomer(result);
                    RunningContext.setLoginUserInfo(customerInfo);
                    // The first VIN becomes the selected vehicle. An empty or missing list leaves
                    // the stored selection as it was.
                    if (ListUtil.isNotEmpty(customerInfo.vehicleVinList)) {
                        StorageUtils.setSelectedVin(customerInfo.vehicleVinList.get(0).vehicleVin);
                    }

                    // Once an alias is recorded in StorageUtils, later logins skip this step, even
                    // with a different number.
                    if (!StorageUtils.isSetPushAlias()) {
                        JPushInterface.setAlias(LoginMsgActivity.this, 1, result.customerTel);
                        StorageUtils.setPushAlias(result.customerTel);
                    }
                    // Runs only on the non-null success path. A failed login keeps the user on
                    // this screen.
                    startHome();
                }
            }

            @Override
            protected void onFailed(String errCode, String errMsg) {
                // The base handling runs first, then the server's errMsg is appended to the toast
                // text.
                super.onFailed(errCode, errMsg);
                LoggerView.e("ResultHandler", "login 返回异常： errCode = " + errCode + " errMsg=" + errMsg);
                ToastUtils.showToast(LoginMsgActivity.this, "登录失败，" + errMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                waitDialog.dismiss();
            }
        });
    }


    /**
     * finish removes the login screen, so pressing back in HomeActivity does not return here.
     */
    private void startHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PERMISSIONS_REQUEST_CODE == requestCode) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }


    private void requestPermissions() {
    }


    /**
     * Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoggerView.d(TAG, String.format("onRequestPermissionsResult %s %s", requestCode, permissions));
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        LoggerView.d(TAG, "onPermissionsGranted:" + requestCode);
        // App initialisation in RunningContext runs only after a grant.
        RunningContext.initApp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        LoggerView.d(TAG, "onPermissionsDenied:" + requestCode);
        // Only request code 122 shows the toast telling the user to enable location permission in
        // settings. Every other denial is just logged.
        if (122 == requestCode) {
            ToastUtils.showToast(this, "当前APP的位置权限被禁止，可前往设置界面去开启权限");
        }
    }


    @Override
    public void onRationaleAccepted(int requestCode) {
        LoggerView.d(TAG, "onRationaleAccepted:" + requestCode);

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LoggerView.d(TAG, "onRationaleDenied:" + requestCode);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further onTick and onFinish calls, which would
        // otherwise keep changing this screen's views.
        if (timeCount != null) timeCount.cancel();
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks can reach the activity's text_sms_send and text_sms_time.
     */
    private class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The send link is hidden from the first tick, so it can't be tapped while a countdown
            // runs.
            text_sms_send.setVisibility(View.GONE);
            text_sms_time.setVisibility(View.VISIBLE);
            text_sms_time.setText((millisUntilFinished / 1000) + "s 后重新发送");

        }

        @Override
        public void onFinish() {
            // Puts the send link back and hides the countdown once the full time has passed.
            text_sms_send.setVisibility(View.VISIBLE);
            text_sms_time.setVisibility(View.GONE);

        }

    }
}
