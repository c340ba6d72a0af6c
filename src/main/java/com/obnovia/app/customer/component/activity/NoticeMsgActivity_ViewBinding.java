/*
 * Fills NoticeMsgActivity's search box, refresh container and list view by required id lookups
 * after the base binding, and sets them to null again on unbind.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.SwipeRefreshView;

public class NoticeMsgActivity_ViewBinding<T extends NoticeMsgActivity> extends BaseActionBarActivity_ViewBinding<T> {
  public NoticeMsgActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.edit_search = finder.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.swipe_layout = finder.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeRefreshView.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before the base unbind, and the three fields are cleared through this
    // local reference.
    T target = this.target;

    super.unbind();

    target.edit_search = null;
    target.swipe_layout = null;
    target.lv = null;
  }
}
