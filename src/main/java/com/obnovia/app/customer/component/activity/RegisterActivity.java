/*
 * Registration screen: collects name, phone, password twice, SMS code, vehicle VIN and a role from
 * a dialog, and sends a register request. Requesting a code checks the phone, calls sendSms,
 * stores the returned smsCodeId for the later request and starts a 60-second countdown that hides
 * the send button. buildAndCheckReq shows a toast and returns null at the first failed check, and
 * register sends only a non-null request. onDestroy cancels the countdown.
 */
package com.obnovia.app.customer.component.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerRegisterReq;
import com.obnovia.app.customer.api.request.SendSmsReq;
import com.obnovia.app.customer.api.response.SendSmsRes;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.component.dialog.SelectRoleDialog;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.TranslucentActionBar;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.utils.PatternUtils;
import com.obnovia.app.customer.utils.ToastUtils;
import com.obnovia.app.customer.utils.YHUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, TranslucentActionBar.ActionBarClickListener {

    public static final String TAG = "RegisterActivity";

    protected TranslucentActionBar actionBar;
    protected LinearLayout layout_login;
    protected YHButton btn_register;
    protected EditText edit_name;
    protected EditText edit_tel;
    protected EditText edit_password;
    protected EditText edit_re_password;
    protected EditText edit_sms_code;
    protected TextView text_sms_send;
    protected TextView text_sms_time;
    protected EditText edit_vin;
    protected LinearLayout layout_role;
    protected EditText edit_role;

    /**
     * Null until the first successful SMS send; each later success replaces it with a new timer.
     */
    protected TimeCount timeCount;

    protected WaitDialog mWaitDialog;

    protected SelectRoleDialog selectRoleDialog;

    /**
     * Set only by the role dialog; until a role is picked it stays null and fails the
     * required-parameter check.
     */
    protected String roleId;
    /**
     * Returned by the SMS request and sent with registration; null if no code was requested in
     * this screen.
     */
    protected String smsCodeId;
    public static final int STATION_REQUEST_CODE = 103;
    public static final int STAGNATION_REQUEST_CODE = 104;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and above the status bar is made translucent, and the action bar is given the
        // status bar height so its content sits below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the views are looked up in that layout, and
        // precede every use of the fields below.
        ButterKnife.bind(this);

        actionBar.setData("", R.mipmap.ic_back, null, 0, null,this);
        actionBar.setStatusBarHeight(getStatusBarHeight());
        layout_login.setOnClickListener(this);
        layout_role.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        text_sms_send.setOnClickListener(this);

        mWaitDialog = new WaitDialog(this);

        selectRoleDialog = new SelectRoleDialog(this);
        // The dialog returns both the id that is sent to the server and the label shown in
        // edit_role.
        selectRoleDialog.setSureClick((id, role) -> {
            roleId = id;
            edit_role.setText(role);
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_login:
                intent.setClass(this, LoginActivity.class);
                this.finish();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.layout_role:
                selectRoleDialog.show();
                break;
            case R.id.text_sms_send:
                sendSms();
                break;
        }
    }

    /**
     * 封装生成请求并检查参数
     * @return CustomerRegisterReq
     */
    private CustomerRegisterReq buildAndCheckReq() {
        // All text inputs are trimmed before they are checked, so input made only of spaces counts
        // as missing.
        CustomerRegisterReq req = new CustomerRegisterReq();
        req.customerName = YHUtils.trim(edit_name.getText().toString());
        req.customerTel = YHUtils.trim(edit_tel.getText().toString());
        req.customerPwd = YHUtils.trim(edit_password.getText().toString());
        req.smsCode = YHUtils.trim(edit_sms_code.getText().toString());
        req.vehicleVin = YHUtils.trim(edit_vin.getText().toString());
        // A non-empty VIN gets the "YH" prefix; for example "ABC123" is sent as "YHABC123". An
        // empty VIN is left unprefixed.
        if (YHUtils.validParams(req.vehicleVin)) {
            req.vehicleVin = "YH" + req.vehicleVin;
        }
        req.smsCodeId = smsCodeId;
        req.customerRole = roleId;
        // customerRole is included here, so the equals call below never runs on a null role.
        if (!YHUtils.validParams(req.customerName, req.customerTel, req.customerPwd, req.smsCode, req.customerRole)) {
            ToastUtils.showToast(this, "必填参数缺失！");
            return null;
        }
        // Role "1" is the only role that may register without a VIN.
        if (!(req.customerRole.equals("1")) && !YHUtils.validParams( req.vehicleVin)) {
            ToastUtils.showToast(this, "车架号不能为空！");
            return null;
        }

        if (!PatternUtils.checkPhone(req.customerTel)) {
            ToastUtils.showToast(this, "手机号格式错误");
            return null;
        }

        String repassword = YHUtils.trim(edit_re_password.getText().toString());
        // Passwords are compared after trimming both, so trailing spaces cannot cause a mismatch.
        if (!req.customerPwd.equals(repassword)) {
            ToastUtils.showToast(this, "两次密码输入不一致");
            return null;
        }
        return req;
    }

    // 普通短信(验证码)
    private void sendSms() {
        // The phone is checked for presence and format before any request is made, using the same
        // PatternUtils rule as registration.
        String customerTel = YHUtils.trim(edit_tel.getText().toString());
        if (!YHUtils.validParams(customerTel)) {
            ToastUtils.showToast(this, "手机号不能为空！");
            return;
        }
        if (!PatternUtils.checkPhone(customerTel)) {
            ToastUtils.showToast(this, "手机号格式错误");
            return;
        }

        SendSmsReq req = new SendSmsReq();
        req.customerTel = customerTel;
        ApiModel apiModel = new ApiModel(this);
        apiModel.sendSms(req, new ResultHandler<SendSmsRes>() {
            @Override
            protected void onSuccess(SendSmsRes result) {
                RegisterActivity.this.smsCodeId = result.smsCodeId;
                ToastUtils.showToast(RegisterActivity.this, "短信发送成功！");
                // 60,000 ms in total with a 1,000 ms tick, so the label counts down about once per
                // second.
                timeCount = new TimeCount(1000 * 60, 1000);
                timeCount.start();
            }

            @Override
            protected void onFailed(String errorCode, String errorMessage) {
                ToastUtils.showToast(RegisterActivity.this, "短信发送失败，请重试！");
            }
        });
    }

    // 注册方法，这里可以使用注册相关的 API 与后台交互
    private void register() {
        // A null request means a check failed and its toast has already been shown.
        CustomerRegisterReq req = buildAndCheckReq();
        if (req == null) {
            return;
        }

        ApiModel apiModel = new ApiModel();
        // The wait dialog is shown in onStart and dismissed in onFinish; on success the screen
        // closes and the user returns to the previous screen.
        apiModel.register(req, new ResultHandler<Void>() {
            @Override
            public void onStart() {
                mWaitDialog.show();
            }

            @Override
            protected void onSuccess(Void result) {
                ToastUtils.showToast(RegisterActivity.this, "恭喜您，注册成功");
                RegisterActivity.this.finish(); // 注册成功后关闭RegisterActivity
            }

            @Override
            protected void onFailed(String errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                ToastUtils.showToast(RegisterActivity.this, "注册失败"+errorMessage);
            }

            @Override
            public void onFinish() {
                mWaitDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching the views after the activity is destroyed;
        // timeCount is null if no SMS was sent.
        if (timeCount != null) timeCount.cancel();
        super.onDestroy();
    }

    // 将定时逻辑封装到内部类
    private class TimeCount extends CountDownTimer {
        /**
         * Swaps the send button for a countdown label until the time runs out.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            text_sms_send.setVisibility(View.GONE);
            text_sms_time.setVisibility(View.VISIBLE);
            // Remaining milliseconds are shown as whole seconds; for example 59,400 ms shows "59s
            // 后重新发送".
            text_sms_time.setText(millisUntilFinished / 1000 + "s 后重新发送");
        }

        @Override
        public void onFinish() {
            // At the end the send button returns, so a new code can be requested.
            text_sms_send.setVisibility(View.VISIBLE);
            text_sms_time.setVisibility(View.GONE);
        }
    }
}
