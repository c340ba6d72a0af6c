/*
 * Binds a CustomerInfoActivity by building a CustomerInfoActivity_ViewBinding, which fills the
 * views at once. It returns that binding as the Unbinder the caller later uses to release them.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerInfoActivity_ViewBinder implements ViewBinder<CustomerInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, CustomerInfoActivity target, Object source) {
    return new CustomerInfoActivity_ViewBinding<>(target, finder, source);
  }
}
