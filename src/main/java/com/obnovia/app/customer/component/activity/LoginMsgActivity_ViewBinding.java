/*
 * Looks up each view field of LoginMsgActivity by id once the base binding has run, and sets those
 * fields to null again on unbind. Every lookup is required, so the layout must contain all these
 * ids with matching view types.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.TranslucentActionBar;
import com.obnovia.app.customer.component.view.YHButton;

public class LoginMsgActivity_ViewBinding<T extends LoginMsgActivity> extends BaseActionBarActivity_ViewBinding<T> {
  /**
   * findRequiredViewAsType fails if an id is missing or of the wrong type. The quoted field name
   * is there to name the culprit in that error.
   */
  public LoginMsgActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.actionBar = finder.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", TranslucentActionBar.class);
    target.layout_register = finder.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", LinearLayout.class);
    target.edit_tel = finder.findRequiredViewAsType(source, R.id.edit_tel, "field 'edit_tel'", EditText.class);
    target.edit_sms_code = finder.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", EditText.class);
    target.text_sms_send = finder.findRequiredViewAsType(source, R.id.text_sms_send, "field 'text_sms_send'", TextView.class);
    target.text_sms_time = finder.findRequiredViewAsType(source, R.id.text_sms_time, "field 'text_sms_time'", TextView.class);
    target.btn_login = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", YHButton.class);
    target.cb_agree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.text_clause = finder.findRequiredViewAsType(source, R.id.text_clause, "field 'text_clause'", TextView.class);
    target.text_privacy = finder.findRequiredViewAsType(source, R.id.text_privacy, "field 'text_privacy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before the base unbind runs, and the fields below are cleared through
    // this local reference, after the base class has released its own views.
    T target = this.target;

    super.unbind();

    target.actionBar = null;
    target.layout_register = null;
    target.edit_tel = null;
    target.edit_sms_code = null;
    target.text_sms_send = null;
    target.text_sms_time = null;
    target.btn_login = null;
    target.cb_agree = null;
    target.text_clause = null;
    target.text_privacy = null;
  }
}
