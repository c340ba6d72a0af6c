/*
 * Hands ButterKnife a PartQueryActivity_ViewBinding that fills and later clears the activity's
 * view fields found in the given source.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** View binder source code for {@link PartQueryActivity}. */
public final class PartQueryActivity_ViewBinder implements ViewBinder<PartQueryActivity> {
  @Override public Unbinder bind(Finder finder, PartQueryActivity target, Object source) {
    return new PartQueryActivity_ViewBinding<>(target, finder, source);
  }
}
