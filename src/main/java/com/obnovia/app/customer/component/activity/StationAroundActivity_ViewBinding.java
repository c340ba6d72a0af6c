/*
 * Binds StationAroundActivity's map view (layout id mapview) and list by id after the base class's
 * views, and clears both on unbind.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.ListView;

import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;

public class StationAroundActivity_ViewBinding<T extends StationAroundActivity> extends BaseActionBarActivity_ViewBinding<T> {
  public StationAroundActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() runs, so the two fields are cleared through the local
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mapView = null;
    target.lv = null;
  }
}
