/*
 * Hands ButterKnife a ProductActivity_ViewBinding, which runs the base binding and then this
 * screen's three lookups.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** View binder source code for {@link ProductActivity}. */
public final class ProductActivity_ViewBinder implements ViewBinder<ProductActivity> {
  @Override public Unbinder bind(Finder finder, ProductActivity target, Object source) {
    return new ProductActivity_ViewBinding<>(target, finder, source);
  }
}
