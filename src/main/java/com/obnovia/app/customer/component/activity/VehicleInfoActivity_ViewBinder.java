/*
 * Gives ButterKnife the factory for VehicleInfoActivity: bind builds
 * VehicleInfoActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleInfoActivity_ViewBinder implements ViewBinder<VehicleInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, VehicleInfoActivity target, Object source) {
    return new VehicleInfoActivity_ViewBinding<>(target, finder, source);
  }
}
