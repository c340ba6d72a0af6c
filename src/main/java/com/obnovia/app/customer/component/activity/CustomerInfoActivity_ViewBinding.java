/*
 * Fills CustomerInfoActivity's own view fields on top of those handled by
 * BaseActionBarActivity_ViewBinding, and clears them again on unbind.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.YHButton;

public class CustomerInfoActivity_ViewBinding<T extends CustomerInfoActivity> extends BaseActionBarActivity_ViewBinding<T> {
  public CustomerInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    // The superclass binds first, so the base activity's views are in place before these lookups
    // run.
    super(target, finder, source);

    target.text_name = finder.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_tel = finder.findRequiredViewAsType(source, R.id.text_tel, "field 'text_tel'", TextView.class);
    target.edit_password = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.layout_show_pwd = finder.findRequiredViewAsType(source, R.id.layout_show_pwd, "field 'layout_show_pwd'", LinearLayout.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", YHButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() runs, so the fields below can still be cleared even
    // if the superclass drops its reference to the target.
    T target = this.target;

    super.unbind();

    target.text_name = null;
    target.text_tel = null;
    target.edit_password = null;
    target.layout_show_pwd = null;
    target.btn_sure = null;
  }
}
