/*
 * Main screen with two tabs, service and mine, shown in a pager. onCreate sets a translucent
 * status bar on KitKat and later, binds the views and loads both fragments into a TabPagerAdapter.
 * It then opens tab 1, fetches the customer's contact numbers into StorageUtils and asks the
 * server whether a newer app version exists. Tabs are numbered from 1 while pager pages start at
 * 0. setCurrentTab keeps currentTab, the pager position and the selected state of the tab icons
 * and labels in step.
 */
package com.obnovia.app.customer.component.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.UpdateHttpManager;
import com.obnovia.app.customer.api.request.CustomerContactTelReq;
import com.obnovia.app.customer.api.vo.CustomerContactTelVo;
import com.obnovia.app.customer.component.adapter.TabPagerAdapter;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.component.base.BaseFragment;
import com.obnovia.app.customer.component.fragment.TabMineFragment;
import com.obnovia.app.customer.component.fragment.TabServiceFragment;
import com.obnovia.app.customer.component.view.NoScrollViewPager;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.easypermission.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.view_pager) NoScrollViewPager viewPager;

  @BindView(R.id.tab_service) LinearLayout tab_service;
  @BindView(R.id.tab_service_img) ImageView tab_service_img;
  @BindView(R.id.tab_service_text) TextView tab_service_text;

  @BindView(R.id.tab_mine) LinearLayout tab_mine;
  @BindView(R.id.tab_mine_img) ImageView tab_mine_img;
  @BindView(R.id.tab_mine_text) TextView tab_mine_text;

  List<BaseFragment> fragments;
  TabPagerAdapter tabPagerAdapter;

  /** 记录导航选项卡状态 */
  private int currentTab;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      //透明状态栏
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    setContentView(R.layout.activity_home);
    // Binding must follow setContentView so the views exist, and must come before the listener and
    // adapter setup that uses the fields.
    ButterKnife.bind(this);

    tab_service.setOnClickListener(this);
    tab_mine.setOnClickListener(this);

    fragments = new ArrayList<>();
    fragments.add(new TabServiceFragment());
    fragments.add(new TabMineFragment());

    tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(tabPagerAdapter);
    viewPager.setScroll(true);
    // A limit of 2 with only two pages keeps both fragments alive, so neither page is rebuilt on a
    // tab change.
    viewPager.setOffscreenPageLimit(2);

    // Tab 1 is the service tab, which is fragment index 0.
    setCurrentTab(1);

    loadToServer();

    updateVersion();
  }

  private void setCurrentTab(int currentTab) {
    this.currentTab = currentTab;
    // Tab numbers start at 1, so tab 2 maps to pager item 1. Passing false switches pages without
    // animation.
    viewPager.setCurrentItem(this.currentTab - 1, false);

    // A value other than 1 or 2 moves the pager but leaves the tab highlights unchanged.
    switch (currentTab){
      case 1:
        setTabSelected(1);
        break;
      case 2:
        setTabSelected(2);
        break;
    }
  }

  private void setTabSelected(int currentTab) {
    // Each view is selected only for its own tab. For tab 2 the service image and text are cleared
    // and the mine image and text are set.
    tab_service_img.setSelected(currentTab == 1);
    tab_service_text.setSelected(currentTab == 1);

    tab_mine_img.setSelected(currentTab == 2);
    tab_mine_text.setSelected(currentTab == 2);
  }

  private void loadToServer() {
    CustomerContactTelReq customerContactTelReq = new CustomerContactTelReq();
    LoginCustomerInfo customerInfo = RunningContext.getsLoginUserInfo();
    // The request uses the id and token from the current login record.
    customerContactTelReq.customerId = customerInfo.customerId;
    customerContactTelReq.customerToken = customerInfo.loginToken;

    new ApiModel(this).getCustomerContactTel(customerContactTelReq, new ResultHandler<List<CustomerContactTelVo>>() {
      @Override
      protected void onSuccess(List<CustomerContactTelVo> data) {
        // An empty list leaves the stored numbers untouched. Otherwise each entry is saved under
        // its contactTelType, so a later entry of the same type overwrites an earlier one.
        if (ListUtil.isNotEmpty(data)){
          for (CustomerContactTelVo vo : data){
            StorageUtils.setContactTel(vo.contactTelType, vo.contactTel);
          }
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.tab_service:
        setCurrentTab(1);
        break;
      case R.id.tab_mine:
        setCurrentTab(2);
        break;
    }
  }

  private void updateVersion() {
    // A new manager is built here and set up to POST through UpdateHttpManager. checkNewApp then
    // runs the request and reports through the callback below.
    UpdateAppManager mUpdateAppManager = new UpdateAppManager.Builder()
        .setActivity(this)
        .setUpdateUrl("app/service/common/updateVersion")
        .setHttpManager(new UpdateHttpManager())// 必须设置，实现httpManager接口
        .setPost(true)
        .build();
    mUpdateAppManager.checkNewApp(new UpdateCallback() {
      /**
       * 解析json
       *
       * @param json 服务器返回的json
       */
      @Override
      protected UpdateAppBean parseJson(String json) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        try {
          JSONObject object = new JSONObject(json);
          // Update is "Yes" only when latestVersionCode is strictly greater than the installed
          // code. Server 12 against installed 11 gives Yes; 11 against 11 gives No.
          updateAppBean
              //（必须）是否更新Yes,No
              .setUpdate((Integer)object.get("latestVersionCode")>RunningContext.getVersionCode()?"Yes":"No")
              //（必须）新版本号，
              .setNewVersion(object.optString("latestVersion"))
              //（必须）下载地址
              .setApkFileUrl(object.optString("latestVersionUrl"))
              //（必须）更新内容
              .setUpdateLog(object.optString("versionDesc"))
              //是否强制更新，可以不设置
              .setConstraint(object.optBoolean("constraint"));
        } catch (JSONException e) {
          // setUpdate's argument is evaluated first, so an unparsable body or a missing
          // latestVersionCode returns the bean with no fields set.
          e.printStackTrace();
        }
        return updateAppBean;
      }

      @Override
      protected void onBefore() {
        super.onBefore();
      }

      @Override
      protected void onAfter() {
        super.onAfter();
      }

      /**
       * 有新版本时申请文件读写权限
       */
      @Override
      protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        super.hasNewApp(updateApp, updateAppManager);
        // Storage access is a runtime permission only from Android M onward. Earlier versions
        // grant it at install, so no request is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          String[] perms = {
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
          };
          if (!EasyPermissions.hasPermissions(RunningContext.sAppContext, perms)){
            // 103 is the request code that the permission result is delivered with.
            EasyPermissions.requestPermissions(HomeActivity.this,"申请文件读写权限", 103, perms);
          }
        }
      }

      /**
       * 没有新版本
       */
      @Override
      protected void noNewApp(String error) {
        //没有新版本;
      }

    });
  }
}
