/*
 * Runs the password login screen and the first-launch agreement step. onCreate binds the views,
 * wires the click handlers, then calls initView to style the two agreement links and watch the
 * agree checkbox. It then calls initData, which either shows the protocol dialog on first launch
 * or pre-fills the stored phone and password and may log in at once. login checks the input
 * through checkParam, which fills userTel and userPassword, and sends the request through
 * ApiModel. Its ResultHandler shows and hides waitDialog, stores the returned customer, picks a
 * VIN, sets the push alias once, then opens HomeActivity and closes this screen.
 */
package com.obnovia.app.customer.component.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obnovia.app.customer.api.request.CustomerLoginPwdReq;
import com.obnovia.app.customer.api.response.CustomerLoginRes;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.component.dialog.ProtocolDialog;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.component.view.LoggerView;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.PatternUtils;
import com.obnovia.app.customer.utils.PreferenceUtil;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.ToastUtils;
import com.obnovia.app.customer.utils.YHUtils;
import com.obnovia.easypermission.EasyPermissions;

import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener , EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    public final static String TAG = "LoginActivity";
    /**
     * Boolean Intent extra read in initData. When it is true and this is not the first launch,
     * login() runs straight away with the pre-filled fields.
     */
    public static String EXTRA_AUTO_LOGIN_KEY = "AUTO_LOGIN";
    /**
     * Request code that onActivityResult compares against.
     */
    public static int PERMISSIONS_REQUEST_CODE = 300;

    protected EditText edit_tel;
    protected EditText edit_password;
    protected LinearLayout layout_register;
    protected CheckBox cb_remember;
    protected TextView text_sms_login;
    protected YHButton btn_login;
    /**
     * Seeded from the stored login info in initData. checkParam overwrites it only after the phone
     * field passes both checks, and login() sends whatever it holds.
     */
    private String userTel;
    /**
     * Seeded like userTel, and replaced by checkParam only when the password field is not blank.
     */
    private String userPassword;

    /**
     * Created in onCreate before initData runs, so an auto-login's onStart can already show it.
     */
    WaitDialog waitDialog;

    private boolean autoLogin;
    private boolean isHasPermission;
    protected CheckBox cb_agree;
    protected TextView text_clause;
    protected TextView text_privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before any listener is set: the view fields stay null until
        // LoginActivity_ViewBinding fills them, and the calls below would throw without them.
        ButterKnife.bind(this);

        btn_login.setOnClickListener(this);
        layout_register.setOnClickListener(this);
        text_sms_login.setOnClickListener(this);

        waitDialog = new WaitDialog(this);
        // login() itself never checks cb_agree; only the login button path requires the agreement
        // box to be ticked.
        initView();
        initData();
    }

    private void initView(){
        // Both spans cover the whole text, from 0 to length, with flags 0, so every character is
        // underlined and black.
        SpannableString spannableString = new SpannableString(text_clause.getText().toString());
        //设置下划线
        spannableString.setSpan(new UnderlineSpan(), 0,spannableString.length(),0);
        //设置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),0,spannableString.length(),0);

        text_clause.setText(spannableString);
        // Tapping the clause opens WebActivity, passing RunningContext.PROTOCOL_URL under
        // WEB_URL_KEY.
        text_clause.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, WebActivity.class);
            intent.putExtra(WebActivity.WEB_URL_KEY,RunningContext.PROTOCOL_URL);

            startActivity(intent);
        });

        spannableString = new SpannableString(text_privacy.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0,spannableString.length(),0);
        //设置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),0,spannableString.length(),0);
        text_privacy.setText(spannableString);
        text_privacy.setOnClickListener(v->{
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, WebActivity.class);
            intent.putExtra(WebActivity.WEB_URL_KEY,RunningContext.PROTOCOL_URL);

            startActivity(intent);
        });
        // Only ticking the box reacts; unticking it does nothing.
        cb_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                requestPermissions();
        });
    }


    private void initData(){
        // Defaults to true, so with no stored flag the launch counts as the first one. In that
        // branch no fields are pre-filled and no auto-login happens.
        if (PreferenceUtil.getBoolean(PreferenceUtil.KEY.IS_FIRST_IN_KEY,true)) {
            //第一次进入，弹出协议表
            showProtocolDialog();
        } else {
            //显示该用户的电话号码+密码
            LoginCustomerInfo loginCustomerInfo = RunningContext.getsLoginUserInfo();
            // Null when no user has been stored, which leaves both fields empty.
            if(loginCustomerInfo!=null){
                userTel = loginCustomerInfo.customerTel;
                userPassword = loginCustomerInfo.customerPwd;
                edit_tel.setText(userTel);
                edit_password.setText(userPassword);
            }

            autoLogin = getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN_KEY,false);
            if(autoLogin) login();
        }
    }

    private void showProtocolDialog(){
        ProtocolDialog protocolDialog = new ProtocolDialog(this);
        // This single setter registers both the yes and the no callbacks.
        protocolDialog.setNoOnclickListener(new ProtocolDialog.OnButtonOnclickListener() {
            @Override
            public void onYesClick() {
                // Storing false sends every later launch to the pre-fill branch of initData;
                // initApp then runs just as it does after a permission grant.
                PreferenceUtil.commitBoolean(PreferenceUtil.KEY.IS_FIRST_IN_KEY,false);
                RunningContext.initApp();
            }

            @Override
            public void onNoClick() {
                // Declining closes the login screen, so the app cannot be used without accepting.
                finish();
            }
        });
        protocolDialog.show();

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.btn_login:
                // The login button path refuses to continue until the agreement box is ticked.
                if(!cb_agree.isChecked()) {
                    ToastUtils.showToast(this, "请先同意协议");
                    return;
                }

                login();



                break;
            case R.id.layout_register:
                intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.text_sms_login:
                intent = new Intent();
                intent.setClass(LoginActivity.this, LoginMsgActivity.class);
                startActivity(intent);
                break;
        }
    }

    private boolean checkParam() {
        String tel = edit_tel.getText().toString();
        // The trimmed check also rejects whitespace-only input such as "   ". The untrimmed text
        // is what goes on to PatternUtils.
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(tel.trim())) {
            ToastUtils.showToast(this, "手机号不能为空");
            return false;
        }

        if (!PatternUtils.checkPhone(tel)) {
            ToastUtils.showToast(this, "手机号格式错误");
            return false;
        }

        // If the phone passes but the password is blank, userTel still holds the new number and
        // userPassword keeps its old value.
        userTel = tel;

        String password = edit_password.getText().toString();
        // The password is only tested for blankness; it is stored and sent untrimmed, spaces
        // included.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password.trim())) {
            ToastUtils.showToast(this, "密码不能为空");
            return false;
        }

        userPassword = password;
        return true;
    }

    private void login(){
        if(!checkParam()) return;
        CustomerLoginPwdReq req = new CustomerLoginPwdReq();
        req.customerTel = userTel;
        req.customerPwd = userPassword;

        // Only the phone number is logged; the password stays out of the log.
        LoggerView.d(TAG,"login 请求 参数：customerTel=" + req.customerTel);

        ApiModel model = new ApiModel(this);
        // ApiModel drives the callbacks: onStart shows the wait dialog, onSuccess or onFailed
        // handle the reply, and onFinish hides the dialog.
        model.loginByPwd(req,new ResultHandler<CustomerLoginRes>(){
            @Override
            public void onStart() {
                waitDialog.show();
            }

            @Override
            protected void onSuccess(CustomerLoginRes data) {
                LoggerView.d("ResultHandler","login 返回成功：" + JSON.toJSONString(data));
                // A null body counts as a failure: a toast is shown and there is no navigation.
                if(data == null){
                    ToastUtils.showToast(LoginActivity.this,"登录失败，请重试！");
                    return;
                }

                ToastUtils.showToast(LoginActivity.this,"登录成功");

                LoginCustomerInfo loginCustomerInfo = YHUtils.copyCustomer(data);
                // Stored in RunningContext, where initData reads it back on a later launch to
                // pre-fill the phone and password.
                RunningContext.setLoginUserInfo(loginCustomerInfo);
                // The first VIN becomes the selected one only when the list is non-empty; an empty
                // list leaves the earlier selection as it was.
                if(ListUtil.isNotEmpty(loginCustomerInfo.vehicleVinList)){
                    StorageUtils.setSelectedVin(loginCustomerInfo.vehicleVinList.get(0).vehicleVin);
                }

                //设置别名
                if(!StorageUtils.isSetPushAlias()){
                    JPushInterface.setAlias(LoginActivity.this,1,data.customerTel);
                    StorageUtils.setPushAlias(data.customerTel);
                }

                // startHome finishes this activity, so pressing back from home does not return to
                // login.
                startHome();
            }

            @Override
            protected void onFailed(String code, String msg) {
                super.onFailed(code, msg);
                LoggerView.e("ResultHandler","login 返回异常： errCode = " + code + " errMsg=" + msg);
                ToastUtils.showToast(LoginActivity.this,"登录失败，" + msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                waitDialog.dismiss();
            }
        });
    }

    private void startHome(){
        Intent intent = new Intent(this,HomeActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PERMISSIONS_REQUEST_CODE == requestCode) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoggerView.d(TAG, String.format("onRequestPermissionsResult %s %s", requestCode, permissions));
        // EasyPermissions sorts the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LoggerView.d(TAG,"onPermissionsGranted:" + requestCode);
        // A grant runs the same app setup as accepting the protocol dialog.
        RunningContext.initApp();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LoggerView.d(TAG,"onPermissionsDenied:" + requestCode);
        // Only request code 122 shows the settings hint; denials with any other code are just
        // logged.
        if (122 == requestCode) {
            ToastUtils.showToast(this,"当前APP的位置权限被禁止，可前往设置界面去开启权限");
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LoggerView.d(TAG,"onRationaleAccepted:" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LoggerView.d(TAG,"onRationaleDenied:" + requestCode);

    }

    private void requestPermissions() {
    }
}
