/*
 * Finds AboutActivity's views by id, assigns them to its fields and clears them again on unbind.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted field
 * name is there for that failure message.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.TranslucentActionBar;
import com.obnovia.app.customer.component.view.YHButton;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends BaseActionBarActivity_ViewBinding<T> {

    public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
        // The parent binding runs first, so views declared for BaseActionBarActivity are bound
        // before this class's own fields.
        super(target, finder, source);

        target.mActionBar = finder.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", TranslucentActionBar.class);
        target.mAppVersionLL = finder.findRequiredViewAsType(source, R.id.ll_app_version, "field 'mAppVersionLL'", LinearLayout.class);
        target.mAppVersionTV = finder.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mAppVersionTV'", TextView.class);
        target.mProtocolLL = finder.findRequiredViewAsType(source, R.id.ll_protocol, "field 'mProtocolLL'", LinearLayout.class);
        target.btn_logout = finder.findRequiredViewAsType(source, R.id.btn_logout, "field 'btn_logout'", YHButton.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind in case the parent clears this.target.
        AboutActivity target = (AboutActivity) this.target;
        super.unbind();

        // Nulling the fields drops the references to the old view hierarchy after unbinding.
        target.mActionBar = null;
        target.mAppVersionLL = null;
        target.mAppVersionTV = null;
        target.mProtocolLL = null;
        target.btn_logout = null;
    }
}
