/*
 * Extends the base action-bar binding with ProductActivity's search box, refresh layout and list,
 * and clears them after the base on unbind.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.SwipeRefreshView;

/** View binding code for {@link ProductActivity}. */
public class ProductActivity_ViewBinding<T extends ProductActivity> extends BaseActionBarActivity_ViewBinding<T> {
  public ProductActivity_ViewBinding(T target, Finder finder, Object source) {
    // The base constructor runs first and stores target, which unbind reads back.
    super(target, finder, source);

    target.edit_search = finder.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.swipe_layout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshView.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    // Target is kept in a local before super.unbind(), so these three fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.edit_search = null;
    target.swipe_layout = null;
    target.lv = null;
  }
}
