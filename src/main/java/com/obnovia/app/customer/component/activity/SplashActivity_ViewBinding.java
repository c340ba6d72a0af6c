/*
 * ButterKnife view binding for SplashActivity. The constructor looks up ll_content in source and
 * assigns it to mContentLL, and unbind clears that field and drops the target.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContentLL = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails with this exception because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentLL = null;

    this.target = null;
  }
}
