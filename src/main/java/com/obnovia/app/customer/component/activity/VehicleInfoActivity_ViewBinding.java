/*
 * Attaches the vehicle-info screen's add-VIN row and list view to the activity's fields, on top of
 * the bindings the base action-bar class makes, and clears both fields again on unbind.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;

public class VehicleInfoActivity_ViewBinding<T extends VehicleInfoActivity> extends BaseActionBarActivity_ViewBinding<T> {
  public VehicleInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType makes construction fail if the view is absent or of another type, so
    // these fields are never left null after binding.
    target.rt_add_vin = finder.findRequiredViewAsType(source, R.id.rt_add_vin, "field 'rt_add_vin'", RelativeLayout.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind() runs, so the fields below can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.rt_add_vin = null;
    target.lv = null;
  }
}
