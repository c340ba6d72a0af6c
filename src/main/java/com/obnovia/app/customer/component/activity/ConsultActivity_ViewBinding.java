/*
 * Connects a ConsultActivity's view fields to the views in its layout, and later detaches them.
 * The constructor looks up each view by resource id through the Finder, casts it to the field's
 * type and keeps the target. unbind() nulls every field and then drops the target, so it may run
 * only once after construction.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;

public class ConsultActivity_ViewBinding<T extends ConsultActivity> implements Unbinder {
  protected T target;

  public ConsultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. The Finder gets the field's description, so a view that is missing
    // or of the wrong type is reported by that name instead of leaving the field null.
    target.lay_actionbar_left = finder.findRequiredViewAsType(source, R.id.lay_actionbar_left, "field 'lay_actionbar_left'", RelativeLayout.class);
    target.layout_jixie = finder.findRequiredViewAsType(source, R.id.layout_jixie, "field 'layout_jixie'", LinearLayout.class);
    target.layout_dianqi = finder.findRequiredViewAsType(source, R.id.layout_dianqi, "field 'layout_dianqi'", LinearLayout.class);
    target.layout_yeya = finder.findRequiredViewAsType(source, R.id.layout_yeya, "field 'layout_yeya'", LinearLayout.class);
    target.text_yeya = finder.findRequiredViewAsType(source, R.id.text_yeya, "field 'text_yeya'", TextView.class);
    target.text_dianqi = finder.findRequiredViewAsType(source, R.id.text_dianqi, "field 'text_dianqi'", TextView.class);
    target.text_jixie = finder.findRequiredViewAsType(source, R.id.text_jixie, "field 'text_jixie'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so unbinding twice is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_actionbar_left = null;
    target.layout_jixie = null;
    target.layout_dianqi = null;
    target.layout_yeya = null;
    target.text_yeya = null;
    target.text_dianqi = null;
    target.text_jixie = null;

    this.target = null;
  }
}
