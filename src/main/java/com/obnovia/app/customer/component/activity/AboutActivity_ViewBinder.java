/*
 * Entry point that the binding library calls for AboutActivity; it only constructs
 * AboutActivity_ViewBinding, whose constructor does all the view lookups.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {

    @Override
    public Unbinder bind(Finder finder, AboutActivity target, Object source) {
        return new AboutActivity_ViewBinding<>(target, finder, source);
    }
}
