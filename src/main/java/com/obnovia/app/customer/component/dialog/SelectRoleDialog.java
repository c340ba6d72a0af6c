/*
 * Bottom-anchored picker with two rows: the youke row maps to code "1" and the xinshou row to code
 * "2". Row taps toggle the marker TextViews, and confirm turns the selected marker into
 * selectPartType, reports it with a label through SureClick, then dismisses. show() restores the
 * markers from the last confirmed code. Unlike the anonymity picker, setSelect is private, so the
 * code can only change from inside this dialog.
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

public class SelectRoleDialog extends Dialog implements View.OnClickListener {
	private SureClick sureClick;
	private Context mContext;
	/**
	 * "1", "2", or null if nothing has been confirmed or confirm found no marker selected.
	 */
	private String selectPartType;
	private TextView mTitleTV, mSureTV;
	private LinearLayout rl_xinshou;
	private TextView text_select_xinshou;
	private LinearLayout rl_youke;
	private TextView text_select_youke;
	private TextView cancel;

	public SelectRoleDialog(Context context) {
		super(context, R.style.selectCameraDialogStyle);
		this.mContext = context;
		// All views exist once the constructor returns, so onClick and show can rely on them.
		initView(context);
	}

	public SelectRoleDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.mContext = context;
		initView(context);
	}

	private void initView(Context context) {
		View mView = LayoutInflater.from(context).inflate(R.layout.dialog_select_role, null);
		mTitleTV = mView.findViewById(R.id.text_title);
		mTitleTV.getPaint().setFakeBoldText(true);
		mSureTV = mView.findViewById(R.id.text_sure);
		mSureTV.getPaint().setFakeBoldText(true);
		mSureTV.setOnClickListener(this);

		rl_xinshou = mView.findViewById(R.id.rl_xinshou);
		text_select_xinshou = mView.findViewById(R.id.text_select_xinshou);
		rl_xinshou.setOnClickListener(this);

		rl_youke = mView.findViewById(R.id.rl_youke);
		text_select_youke = mView.findViewById(R.id.text_select_youke);
		rl_youke.setOnClickListener(this);

		cancel = mView.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);

		setContentView(mView);
		setCanceledOnTouchOutside(true);

		// Needs the params the content frame assigns in setContentView; the inflated view has none
		// before that call.
		ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
		mView.setLayoutParams(layoutParams);

		getWindow().setGravity(Gravity.BOTTOM);//底部弹出
		getWindow().setWindowAnimations(R.style.selectFaultTypeDialogAnimation);//动画效果
	}

	@Override
	public void show() {
		super.show();

		// A null code leaves the markers unchanged. After a cancel, a marker tapped but never
		// confirmed can stay selected.
		setSelect(selectPartType);
	}

	public void setSureClick (SureClick sureClick) {
		this.sureClick = sureClick;
	}

	//1：游客，2：用户
	public String getSelectPartType() {
		return selectPartType;
	}

	/**
	 * setSelect("1") selects youke and clears xinshou; setSelect("2") does the opposite. Any other
	 * value, including null, changes nothing.
	 */
	private void setSelect(String selectPartType) {
		if ("1".equals(selectPartType)) {        //游客
			text_select_youke.setSelected(true);
			text_select_xinshou.setSelected(false);
		} else if ("2".equals(selectPartType)) { //用户
			text_select_youke.setSelected(false);
			text_select_xinshou.setSelected(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Remains "" if neither marker is selected at confirm time.
		String typeStr = "";
		switch (v.getId()) {
			case R.id.rl_youke:
				setSelect("1");
				break;
			case R.id.rl_xinshou:
				setSelect("2");
				break;
			case R.id.text_sure:
				// Cleared first, so confirming with no selection reports null and "" instead of
				// keeping the earlier code.
				selectPartType = null;
				if (text_select_youke.isSelected()) {
					selectPartType = "1";
					typeStr = "游客";
				} else if (text_select_xinshou.isSelected()) {
					selectPartType = "2";
					typeStr = "用户";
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
