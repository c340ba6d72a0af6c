/*
 * ButterKnife binding that resolves R.id.action_bar as a TranslucentActionBar into the activity's
 * actionBar field, and sets it back to null on unbind.
 */
package com.obnovia.app.customer.component.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.TranslucentActionBar;

/**
 * Binds the action bar every BaseActionBarActivity layout holds; subclass bindings call this
 * constructor first and clear their own fields after super.unbind().
 */
public class BaseActionBarActivity_ViewBinding<T extends BaseActionBarActivity> implements Unbinder {
  protected T target;

  public BaseActionBarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of another type. Every subclass
    // layout must therefore contain a TranslucentActionBar with this id.
    target.actionBar = finder.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", TranslucentActionBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBar = null;

    this.target = null;
  }
}
