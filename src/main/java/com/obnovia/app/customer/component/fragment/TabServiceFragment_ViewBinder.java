/*
 * Passes binding of TabServiceFragment to TabServiceFragment_ViewBinding and returns that object
 * as the Unbinder.
 */
package com.obnovia.app.customer.component.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabServiceFragment_ViewBinder implements ViewBinder<TabServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, TabServiceFragment target, Object source) {
    return new TabServiceFragment_ViewBinding<>(target, finder, source);
  }
}
