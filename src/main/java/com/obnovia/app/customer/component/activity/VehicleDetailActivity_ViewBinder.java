/*
 * Gives ButterKnife the factory for VehicleDetailActivity: bind builds the binding that fills the
 * screen's view fields and returns it as the Unbinder.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleDetailActivity_ViewBinder implements ViewBinder<VehicleDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VehicleDetailActivity target, Object source) {
    return new VehicleDetailActivity_ViewBinding<>(target, finder, source);
  }
}
