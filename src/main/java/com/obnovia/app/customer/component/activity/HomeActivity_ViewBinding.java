/*
 * Assigns HomeActivity's pager and tab views from the layout and releases them again. The
 * constructor finds each field by id through the Finder and fails with the field's name if a view
 * is absent or of another type. unbind() clears every field and then the target, and rejects a
 * second call.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.NoScrollViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set from construction until unbind(); a null value marks the binding as released.
   */
  protected T target;

  public HomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tab_service = finder.findRequiredViewAsType(source, R.id.tab_service, "field 'tab_service'", LinearLayout.class);
    target.tab_service_img = finder.findRequiredViewAsType(source, R.id.tab_service_img, "field 'tab_service_img'", ImageView.class);
    target.tab_service_text = finder.findRequiredViewAsType(source, R.id.tab_service_text, "field 'tab_service_text'", TextView.class);
    target.tab_mine = finder.findRequiredViewAsType(source, R.id.tab_mine, "field 'tab_mine'", LinearLayout.class);
    target.tab_mine_img = finder.findRequiredViewAsType(source, R.id.tab_mine_img, "field 'tab_mine_img'", ImageView.class);
    target.tab_mine_text = finder.findRequiredViewAsType(source, R.id.tab_mine_text, "field 'tab_mine_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields removes the activity's references to its views once the binding is
    // released.
    target.viewPager = null;
    target.tab_service = null;
    target.tab_service_img = null;
    target.tab_service_text = null;
    target.tab_mine = null;
    target.tab_mine_img = null;
    target.tab_mine_text = null;

    this.target = null;
  }
}
