/*
 * Passes binding of TabMineFragment to TabMineFragment_ViewBinding and returns that object as the
 * Unbinder that later clears the fields.
 */
package com.obnovia.app.customer.component.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabMineFragment_ViewBinder implements ViewBinder<TabMineFragment> {
  @Override
  public Unbinder bind(Finder finder, TabMineFragment target, Object source) {
    return new TabMineFragment_ViewBinding<>(target, finder, source);
  }
}
