/*
 * Creates the ConsultActivity_ViewBinding used when ConsultActivity calls ButterKnife.bind(this),
 * passing the target, finder and source through unchanged.
 */
package com.obnovia.app.customer.component.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsultActivity_ViewBinder implements ViewBinder<ConsultActivity> {

    @Override
    public Unbinder bind(Finder finder, ConsultActivity target, Object source) {
        return new ConsultActivity_ViewBinding<>(target, finder, source);
    }
}
