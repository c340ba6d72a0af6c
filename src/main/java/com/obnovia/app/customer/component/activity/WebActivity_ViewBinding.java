/*
 * Looks up the translucent action bar and the web view in the source, stores them on the
 * WebActivity, and on unbind nulls both and drops its own reference to the activity.
 */
package com.obnovia.app.customer.component.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.TranslucentActionBar;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.actionBar = finder.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", TranslucentActionBar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call ends here with an exception;
    // unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBar = null;
    target.webView = null;

    this.target = null;
  }
}
