/*
 * Lets ButterKnife bind a LoginMsgActivity by creating a LoginMsgActivity_ViewBinding, which does
 * the view lookups and the later unbinding.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginMsgActivity_ViewBinder implements ViewBinder<LoginMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginMsgActivity target, Object source) {
    return new LoginMsgActivity_ViewBinding<>(target, finder, source);
  }
}
