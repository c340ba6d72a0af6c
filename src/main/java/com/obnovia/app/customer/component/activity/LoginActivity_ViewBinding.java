/*
 * Binds the LoginActivity view fields. The constructor looks up each view by id in source and
 * writes it into the matching field of the target, and unbind sets every one of those fields back
 * to null. It also drops its own target, so that a second unbind fails fast.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.YHButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing view or one of the wrong type raises an error naming the
   * field. Since all of them run during ButterKnife.bind in onCreate, the layout must contain all
   * nine ids.
   */
  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout_register = finder.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", LinearLayout.class);
    target.edit_tel = finder.findRequiredViewAsType(source, R.id.edit_tel, "field 'edit_tel'", EditText.class);
    target.edit_password = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.cb_remember = finder.findRequiredViewAsType(source, R.id.cb_remember, "field 'cb_remember'", CheckBox.class);
    target.text_sms_login = finder.findRequiredViewAsType(source, R.id.text_sms_login, "field 'text_sms_login'", TextView.class);
    target.btn_login = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", YHButton.class);
    target.cb_agree = finder.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.text_clause = finder.findRequiredViewAsType(source, R.id.text_clause, "field 'text_clause'", TextView.class);
    target.text_privacy = finder.findRequiredViewAsType(source, R.id.text_privacy, "field 'text_privacy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call always throws this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_register = null;
    target.edit_tel = null;
    target.edit_password = null;
    target.cb_remember = null;
    target.text_sms_login = null;
    target.btn_login = null;
    target.cb_agree = null;
    target.text_clause = null;
    target.text_privacy = null;

    // Clearing target is what makes any later unbind hit the guard above.
    this.target = null;
  }
}
