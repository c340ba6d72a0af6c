/*
 * Fills PartDetailActivity's four view fields by id from the source and clears them again on
 * unbind, which works only once.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.SwipeRefreshView;

/** View binding code for {@link PartDetailActivity}. */
public class PartDetailActivity_ViewBinding<T extends PartDetailActivity> implements Unbinder {
  /**
   * Held only until unbind; a null value is how a repeat call is detected.
   */
  protected T target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  public PartDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lay_actionbar_left = finder.findRequiredViewAsType(source, R.id.lay_actionbar_left, "field 'lay_actionbar_left'", RelativeLayout.class);
    target.edit_search = finder.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.swipe_layout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshView.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the last step below drops the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_actionbar_left = null;
    target.edit_search = null;
    target.swipe_layout = null;
    target.lv = null;

    this.target = null;
  }
}
