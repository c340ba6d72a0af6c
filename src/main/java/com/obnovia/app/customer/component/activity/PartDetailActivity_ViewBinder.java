/*
 * Hands ButterKnife a PartDetailActivity_ViewBinding for the given activity, which looks up its
 * views in the source and can later clear them.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** View binder source code for {@link PartDetailActivity}. */
public final class PartDetailActivity_ViewBinder implements ViewBinder<PartDetailActivity> {
  @Override public Unbinder bind(Finder finder, PartDetailActivity target, Object source) {
    return new PartDetailActivity_ViewBinding<>(target, finder, source);
  }
}
