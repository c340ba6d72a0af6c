/*
 * Gives ButterKnife the factory for VehicleAddActivity: bind builds the binding that fills the
 * screen's view fields and returns it as the Unbinder.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleAddActivity_ViewBinder implements ViewBinder<VehicleAddActivity> {
  @Override
  public Unbinder bind(Finder finder, VehicleAddActivity target, Object source) {
    return new VehicleAddActivity_ViewBinding<>(target, finder, source);
  }
}
