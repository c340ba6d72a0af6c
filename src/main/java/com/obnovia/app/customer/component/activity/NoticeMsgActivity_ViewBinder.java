/*
 * Lets ButterKnife bind a NoticeMsgActivity by creating a NoticeMsgActivity_ViewBinding, which
 * does the lookups and the later unbinding.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeMsgActivity_ViewBinder implements ViewBinder<NoticeMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeMsgActivity target, Object source) {
    return new NoticeMsgActivity_ViewBinding<>(target, finder, source);
  }
}
