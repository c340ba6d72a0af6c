/*
 * Connects a RegisterActivity instance to the views of its inflated layout and later disconnects
 * them, as a Butter Knife Unbinder. The constructor looks up each view once by resource id and
 * stores it straight into the activity's field. unbind() sets those same fields back to null and
 * then drops its own reference to the activity, so it must run after binding and at most once.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.TranslucentActionBar;
import com.obnovia.app.customer.component.view.YHButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity whose fields are written. It stays non-null from construction until unbind(), and
   * its null value is what marks the bindings as cleared.
   */
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.actionBar = finder.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", TranslucentActionBar.class);
    target.layout_login = finder.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    target.edit_name = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_tel = finder.findRequiredViewAsType(source, R.id.edit_tel, "field 'edit_tel'", EditText.class);
    target.edit_sms_code = finder.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", EditText.class);
    target.text_sms_send = finder.findRequiredViewAsType(source, R.id.text_sms_send, "field 'text_sms_send'", TextView.class);
    target.text_sms_time = finder.findRequiredViewAsType(source, R.id.text_sms_time, "field 'text_sms_time'", TextView.class);
    target.layout_role = finder.findRequiredViewAsType(source, R.id.layout_role, "field 'layout_role'", LinearLayout.class);
    target.edit_role = finder.findRequiredViewAsType(source, R.id.edit_role, "field 'edit_role'", EditText.class);
    target.edit_password = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_re_password = finder.findRequiredViewAsType(source, R.id.edit_re_password, "field 'edit_re_password'", EditText.class);
    target.edit_vin = finder.findRequiredViewAsType(source, R.id.edit_vin, "field 'edit_vin'", EditText.class);
    target.btn_register = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", YHButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind() stops here, because the first call set this.target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBar = null;
    target.layout_login = null;
    target.edit_name = null;
    target.edit_tel = null;
    target.edit_sms_code = null;
    target.text_sms_send = null;
    target.text_sms_time = null;
    target.layout_role = null;
    target.edit_role = null;
    target.edit_password = null;
    target.edit_re_password = null;
    target.edit_vin = null;
    target.btn_register = null;

    this.target = null;
  }
}
