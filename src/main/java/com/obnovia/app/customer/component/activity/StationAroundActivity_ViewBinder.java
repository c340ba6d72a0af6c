/*
 * Creates the StationAroundActivity view binding, which binds the map view and list, when Butter
 * Knife binds that activity.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StationAroundActivity_ViewBinder implements ViewBinder<StationAroundActivity> {
  @Override public Unbinder bind(Finder finder, StationAroundActivity target, Object source) {
    return new StationAroundActivity_ViewBinding<>(target, finder, source);
  }
}
