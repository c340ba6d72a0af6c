/*
 * Bottom-anchored picker for choosing anonymous ("1") or real-name ("0") and confirming the
 * choice. Tapping a row only sets the selected state of its marker TextView. Confirming reads the
 * markers back into selectPartType, passes the code and its label to SureClick, and dismisses.
 * show() re-applies the last confirmed code. Cancel or an outside touch dismisses without changing
 * that code.
 */
package com.obnovia.app.customer.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnovia.app.customer.R;

public class SelectAnonymityDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private SelectAnonymityDialog.SureClick sureClick;
	/**
	 * Last confirmed code: "1", "0", or null if nothing has been confirmed yet or confirm was
	 * tapped with no marker selected.
	 */
	private String selectPartType;
	private TextView mTitleTV, mSureTV;
	private LinearLayout rl_niming;
	private TextView text_select_niming;
	private LinearLayout rl_shiming;
	private TextView text_select_shiming;
	private TextView cancel;

	public SelectAnonymityDialog(Context context) {
		super(context, R.style.selectCameraDialogStyle);
		this.mContext = context;
		// The views are built in the constructor, so setSelect can be called before the dialog is
		// first shown.
		initView(context);
	}

	public SelectAnonymityDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.mContext = context;
		initView(context);
	}

	private void initView(Context context) {
		View mView = LayoutInflater.from(context).inflate(R.layout.dialog_anonymity_select, null);
		mTitleTV = mView.findViewById(R.id.text_title);
		mTitleTV.getPaint().setFakeBoldText(true);
		mSureTV = mView.findViewById(R.id.text_sure);
		mSureTV.getPaint().setFakeBoldText(true);
		mSureTV.setOnClickListener(this);

		rl_niming = mView.findViewById(R.id.rl_niming);
		text_select_niming = mView.findViewById(R.id.text_select_niming);
		rl_niming.setOnClickListener(this);

		rl_shiming = mView.findViewById(R.id.rl_shiming);
		text_select_shiming = mView.findViewById(R.id.text_select_shiming);
		rl_shiming.setOnClickListener(this);

		cancel = mView.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);

		setContentView(mView);
		setCanceledOnTouchOutside(true);

		// The view is inflated with a null parent, so it only has layout params after
		// setContentView. This width change must stay after that call.
		ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
		mView.setLayoutParams(layoutParams);

		getWindow().setGravity(Gravity.BOTTOM);//底部弹出
		getWindow().setWindowAnimations(R.style.selectFaultTypeDialogAnimation);//动画效果
	}

	@Override
	public void show() {
		super.show();
		// A null selectPartType leaves the markers as they are. Unconfirmed taps from an earlier
		// showing can therefore still be visible.
		setSelect(selectPartType);
	}

	public void setSureClick (SelectAnonymityDialog.SureClick sureClick) {
		this.sureClick = sureClick;
	}

	//1：匿名，0：实名
	public String getSelectPartType() {
		return selectPartType;
	}

	/**
	 * Changes only the markers, never selectPartType. Any value other than "1" or "0" (for example
	 * "2" or null) does nothing.
	 */
	public void setSelect(String selectPartType) {
		if ("1".equals(selectPartType)) {        //匿名
			text_select_niming.setSelected(true);
			text_select_shiming.setSelected(false);
		} else if ("0".equals(selectPartType)) { //实名
			text_select_niming.setSelected(false);
			text_select_shiming.setSelected(true);
		}
	}

	@Override
	public void onClick(View v) {
		// The label stays "" when confirm finds neither marker selected.
		String typeStr = "";
		switch (v.getId()) {
			case R.id.rl_niming:
				setSelect("1");
				break;
			case R.id.rl_shiming:
				setSelect("0");
				break;
			case R.id.text_sure:
				// Starts from null so that confirming with neither marker selected reports null
				// and "" to the callback.
				selectPartType = null;
				if (text_select_niming.isSelected()) {
					selectPartType = "1";
					typeStr = "匿名";
				} else if (text_select_shiming.isSelected()) {
					selectPartType = "0";
					typeStr = "实名";
				}
				if (sureClick != null) {
					sureClick.onSureClick(selectPartType, typeStr);
				}
				dismiss();
				break;
			case R.id.cancel:
				dismiss();
				break;
		}
	}

	public interface SureClick {
		void onSureClick(String selectPartType, String selectPartName);
	}
}
