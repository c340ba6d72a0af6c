/*
 * Creates the RepairActivity view binding when Butter Knife binds that activity. The returned
 * Unbinder is what later clears the views.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairActivity_ViewBinder implements ViewBinder<RepairActivity> {
  @Override public Unbinder bind(Finder finder, RepairActivity target, Object source) {
    return new RepairActivity_ViewBinding<>(target, finder, source);
  }
}
