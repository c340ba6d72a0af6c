/*
 * When constructed, fills TabMineFragment's five view fields by looking up their ids in the source
 * view, and keeps the fragment until unbind() sets those fields back to null.
 */
package com.obnovia.app.customer.component.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.view.VehicleListView;
import com.obnovia.app.customer.component.view.YHButton;

public class TabMineFragment_ViewBinding<T extends TabMineFragment> implements Unbinder {
  protected T target;

  public TabMineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in the source and casts the view to the given type;
    // the quoted field name labels the error if the view is missing or of another type.
    target.layout_customer = finder.findRequiredViewAsType(source, R.id.layout_customer, "field 'layout_customer'", LinearLayout.class);
    target.layout_vehicleinfo = finder.findRequiredViewAsType(source, R.id.layout_vehicleinfo, "field 'layout_vehicleinfo'", LinearLayout.class);
    target.layout_about = finder.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", LinearLayout.class);
    target.view_vehicle_list = finder.findRequiredViewAsType(source, R.id.view_vehicle_list, "field 'view_vehicle_list'", VehicleListView.class);
    target.btn_exit = finder.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", YHButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_customer = null;
    target.layout_vehicleinfo = null;
    target.layout_about = null;
    target.view_vehicle_list = null;
    target.btn_exit = null;

    this.target = null;
  }
}
