/*
 * Screen that shows the installed version name, opens the protocol page in WebActivity, logs out
 * and checks for app updates. createView uses the view fields without null checks, so
 * AboutActivity_ViewBinding must already have bound them. Logout sends the stored login identity
 * through ApiModel, and only on success clears stored login data and switches to LoginActivity.
 * The update check runs UpdateAppManager over UpdateHttpManager, turns the server JSON into an
 * UpdateAppBean by comparing version codes, and when a newer version exists requests storage
 * permissions on API level M and later.
 */
package com.obnovia.app.customer.component.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.UpdateHttpManager;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.view.TranslucentActionBar;
import com.obnovia.app.customer.component.view.YHButton;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.ToastUtils;
import com.obnovia.easypermission.EasyPermissions;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Set by AboutActivity_ViewBinding and nulled again in its unbind, so these are valid only
     * while the view is bound.
     */
    protected TranslucentActionBar mActionBar;
    protected LinearLayout mAppVersionLL;
    protected TextView mAppVersionTV;
    protected LinearLayout mProtocolLL;
    protected YHButton btn_logout;

    /**
     * The layout must contain action_bar, ll_app_version, tv_app_version, ll_protocol and
     * btn_logout, because the binding requires every one of them.
     */
    @Override
    public int layoutResID() {
        return R.layout.activity_about;
    }

    @Override
    public String setTitle() {
        return "关于英虎助手";
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // All three clickable views share this activity's onClick, which dispatches on the view
        // id.
        mAppVersionLL.setOnClickListener(this);
        mProtocolLL.setOnClickListener(this);
        btn_logout.setOnClickListener(this);

        // Shows the version name; updateVersion compares the numeric version code instead.
        mAppVersionTV.setText(RunningContext.getVersionName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_protocol: {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, WebActivity.class);
                // WebActivity reads the page address from the WEB_URL_KEY extra.
                intent.putExtra(WebActivity.WEB_URL_KEY, RunningContext.PROTOCOL_URL);

                startActivity(intent);
            }
            break;
            case R.id.btn_logout: {
                // logout runs from the confirmation dialog's callback, not directly on the click.
                showDialog("确认注销?", (dialog, which) -> logout());
                break;
            }
            case R.id.ll_app_version: {
                // Tapping the version row starts a manual update check every time.
                updateVersion();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The server session is ended first; local login data is cleared only inside onSuccess, so
     * nothing in this method clears it when the call fails.
     */
    private void logout() {

        // Requires a stored login: customerId and loginToken are copied into the request, and
        // platform keeps its ANDROID default.
        LoginCustomerInfo customerInfo = RunningContext.getsLoginUserInfo();

        BaseCustomerLoginReq req = new BaseCustomerLoginReq();
        req.customerId = customerInfo.customerId;
        req.customerToken = customerInfo.loginToken;

        ApiModel apiModel = new ApiModel(this);
        apiModel.logout(req, new ResultHandler<Void>() {
            @Override
            protected void onSuccess(Void result) {

                ToastUtils.showToast(AboutActivity.this, "注销成功");
                //清除用户登录数据
                StorageUtils.clearLogin();
                //返回登录页面
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, LoginActivity.class);
                AboutActivity.this.startActivity(intent);
                // finish removes this screen, so going back from LoginActivity does not return to
                // it.
                AboutActivity.this.finish();
            }
        });
    }

    /**
     * 版本更新检查
     */
    private void updateVersion() {
        // Builds a one-off manager that sends the check as a POST through UpdateHttpManager; the
        // callback below decides whether an update exists.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl("app/service/common/updateVersion")
                .setHttpManager(new UpdateHttpManager())
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Created before parsing so that a bean is always returned; after a
                        // JSONException it holds only what was set before the failure.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // An update is needed only when the server code is strictly greater:
                            // server 12 against installed 11 gives Yes, 11 against 11 gives No. A
                            // missing latestVersionCode makes get throw JSONException, which skips
                            // every setter.
                            boolean needUpdate = (int) jsonObject.get("latestVersionCode") > RunningContext.getVersionCode();
                            String strUpdate = needUpdate ? "Yes" : "No";
                            // The optString and optBoolean calls fall back to defaults instead of
                            // throwing, so of these keys only latestVersionCode is required.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(strUpdate)
                                    //（必须）新版本号，
                                    .setNewVersion(jsonObject.optString("latestVersion"))
                                    //（必须）下载地址
                                    .setApkFileUrl(jsonObject.optString("latestVersionUrl"))
                                    //（必须）更新内容
                                    .setUpdateLog(jsonObject.optString("versionDesc"))
                                    //是否是强制更新
                                    .setConstraint(jsonObject.optBoolean("constraint"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return updateAppBean;
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    protected void onBefore() {
                        super.onBefore();
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    protected void onAfter() {
                        super.onAfter();
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    protected void noNewApp(String error) {
                        // The error argument is ignored; the user always sees the same fixed
                        // toast.
                        ToastUtils.showToast(AboutActivity.this, "没有新版本");
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        super.hasNewApp(updateApp, updateAppManager);

                        // Runtime permission requests exist only from API level M; earlier
                        // versions grant these permissions at install.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //获取读写信息权限
                            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Requests both storage permissions with request code 103, which
                            // identifies this request when the result comes back to the activity.
                            if (!EasyPermissions.hasPermissions(RunningContext.sAppContext, perms))
                                EasyPermissions.requestPermissions(AboutActivity.this, "申请文件读写权限", 103, perms);
                        }
                    }
                });
    }
}
