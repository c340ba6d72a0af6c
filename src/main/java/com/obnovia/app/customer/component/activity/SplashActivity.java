/*
 * Splash screen that fades in its content and, when the animation ends, picks the next screen from
 * the stored login and finishes itself. On KitKat and later the status bar is made translucent
 * before the layout is set. jumpIntent sends a missing login to LoginActivity. A login that
 * StorageUtils reports as expired goes to HomeActivity while asyncRequestUserInfo refreshes the
 * customer record in the background. Any other login goes to LoginActivity with the auto-login
 * flag set.
 */
package com.obnovia.app.customer.component.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.base.BaseCustomerLoginReq;
import com.obnovia.app.customer.api.vo.CustomerInfoVo;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.YHUtils;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

	LinearLayout mContentLL;
	/**
	 * Read once in initView, before the animation starts, and used by jumpIntent when the
	 * animation ends.
	 */
	LoginCustomerInfo mLoginUserInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mLoginUserInfo = RunningContext.getsLoginUserInfo();
		Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
		alphaAnim.setFillEnabled(true); //启用fillAfter属性
		alphaAnim.setFillAfter(true); //设置动画的最后一帧是保持在View上面
		alphaAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {//动画结束后，可在此处跳转页面
				jumpIntent();
			}
		});
		// Once attached to the content view, the animation runs when that view is drawn, and its
		// end calls jumpIntent. No other shown code leaves this screen.
		mContentLL.setAnimation(alphaAnim);
	}

	private void jumpIntent() {
		Intent intent = new Intent();
		if (mLoginUserInfo == null) {
			intent.setClass(this, LoginActivity.class);
		} else {
			if (mLoginUserInfo == null || StorageUtils.isLoginUserExpire()) {
				intent.setClass(this, HomeActivity.class);
				asyncRequestUserInfo(mLoginUserInfo);
			} else {
				intent.putExtra(LoginActivity.EXTRA_AUTO_LOGIN_KEY, true);
				intent.setClass(this, LoginActivity.class);
			}
		}

		startActivity(intent);
		// Finishing the splash removes it from the back stack, so pressing back on the next screen
		// does not return here.
		finish();
	}

	private void asyncRequestUserInfo(LoginCustomerInfo loginUserInfo) {
		BaseCustomerLoginReq req = new BaseCustomerLoginReq();
		req.customerToken = loginUserInfo.loginToken;
		req.customerId = loginUserInfo.customerId;
		// The callback can arrive after finish(), so the request uses the application context. On
		// success it only replaces the login in RunningContext, keeping the token the request was
		// sent with.
		new ApiModel(RunningContext.sAppContext).getCustomerInfo(req, new ResultHandler<CustomerInfoVo>() {

			@Override
			protected void onSuccess(CustomerInfoVo respData) {
				if (respData == null) return;

				LoginCustomerInfo loginUserInfo = YHUtils.copyCustomer(req.customerToken, respData);
				RunningContext.setLoginUserInfo(loginUserInfo);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				break;
		}
		return false;
	}
}
