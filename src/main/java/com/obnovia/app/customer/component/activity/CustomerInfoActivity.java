/*
 * Shows the logged-in customer's name, phone and stored password, and lets the customer submit a
 * new password. createView attaches the click listeners, then reads the login record from
 * RunningContext. That same record object is kept in loginCustomerInfo and used to build the
 * update request. On success it is changed in place and stored back, so later readers of
 * RunningContext see the new password. A tap on layout_show_pwd switches the password field
 * between masked and plain text, and showPwd tracks which mode is active.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.CustomerUpdateBaseReq;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ToastUtils;

public class CustomerInfoActivity extends BaseActionBarActivity implements View.OnClickListener {

  @Override
  public int layoutResID() {
    return R.layout.activity_customer;
  }

  @Override
  public String setTitle() {
    return "用户信息";
  }

  @Override
  public void createView(Bundle savedInstanceState) {
    btn_sure.setOnClickListener(this);
    layout_show_pwd.setOnClickListener(this);

    initData();
  }

  private void initData() {
    LoginCustomerInfo customerInfo = RunningContext.getsLoginUserInfo();
    this.loginCustomerInfo = customerInfo;

    // With no login record the views keep their layout defaults, and loginCustomerInfo stays null.
    if (customerInfo != null) {
      text_name.setText(customerInfo.customerName);
      text_tel.setText(loginCustomerInfo.customerTel);
      edit_password.setText(loginCustomerInfo.customerPwd);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_sure:
        updateBase();
        break;
      case R.id.layout_show_pwd:
        // showPwd starts false, so the first tap reveals the text. HideReturnsTransformationMethod
        // shows characters as typed, while PasswordTransformationMethod masks them again.
        if (showPwd){
          edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
          showPwd = false;
        } else {
          edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          showPwd = true;
        }
        break;
    }
  }

  private void updateBase() {
    CustomerUpdateBaseReq customerUpdateBaseReq = new CustomerUpdateBaseReq();
    // Id, token, name and phone come unchanged from the cached login record. Only the password is
    // read from the field, trimmed at both ends, so " abc " is sent as "abc".
    customerUpdateBaseReq.customerId = loginCustomerInfo.customerId;
    customerUpdateBaseReq.customerToken = loginCustomerInfo.loginToken;
    customerUpdateBaseReq.customerName = loginCustomerInfo.customerName;
    customerUpdateBaseReq.customerTel = loginCustomerInfo.customerTel;
    customerUpdateBaseReq.customerPassword = edit_password.getText().toString().trim();

    new ApiModel(this).updateBase(customerUpdateBaseReq, new ResultHandler<Void>() {
      @Override
      protected void onSuccess(Void data) {
        // The cached password is replaced only after the server accepts the change, so a failed
        // request leaves the stored value as it was.
        loginCustomerInfo.customerPwd = customerUpdateBaseReq.customerPassword;
        RunningContext.setLoginUserInfo(loginCustomerInfo);
        ToastUtils.showToast(CustomerInfoActivity.this,"更新成功");
        finish();
      }

      @Override
      protected void onFailed(String code, String message) {
        // On failure the screen stays open and shows the server's message after the fixed prefix.
        ToastUtils.showToast(CustomerInfoActivity.this,"更新异常："+message);
      }
    });
  }


  @BindView(R.id.text_name) protected TextView text_name;
  @BindView(R.id.text_tel) protected TextView text_tel;
  @BindView(R.id.edit_password) protected EditText edit_password;
  @BindView(R.id.layout_show_pwd) protected LinearLayout layout_show_pwd;
  @BindView(R.id.btn_sure) protected YHButton btn_sure;

  LoginCustomerInfo loginCustomerInfo;
  /**
   * Mirrors the field's current mode: true means the password is shown as plain text.
   */
  boolean showPwd;
}
