/*
 * Looks up PartQueryActivity's back button, three year rows and three year labels by id and
 * assigns them to its fields. unbind then nulls them all and may run only once.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;

/** View binding code for {@link PartQueryActivity}. */
public class PartQueryActivity_ViewBinding<T extends PartQueryActivity> implements Unbinder {
  /**
   * Null after unbind; that is how a repeat call is detected.
   */
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any of the seven ids fails during binding rather
   * than later at a listener call.
   */
  public PartQueryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lay_actionbar_left = finder.findRequiredViewAsType(source, R.id.lay_actionbar_left, "field 'lay_actionbar_left'", RelativeLayout.class);
    target.layout_year1 = finder.findRequiredViewAsType(source, R.id.layout_year1, "field 'layout_year1'", LinearLayout.class);
    target.layout_year2 = finder.findRequiredViewAsType(source, R.id.layout_year2, "field 'layout_year2'", LinearLayout.class);
    target.layout_year3 = finder.findRequiredViewAsType(source, R.id.layout_year3, "field 'layout_year3'", LinearLayout.class);
    target.text_year_1 = finder.findRequiredViewAsType(source, R.id.text_year_1, "field 'text_year_1'", TextView.class);
    target.text_year_2 = finder.findRequiredViewAsType(source, R.id.text_year_2, "field 'text_year_2'", TextView.class);
    target.text_year_3 = finder.findRequiredViewAsType(source, R.id.text_year_3, "field 'text_year_3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the last step clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_actionbar_left = null;
    target.layout_year1 = null;
    target.layout_year2 = null;
    target.layout_year3 = null;
    target.text_year_1 = null;
    target.text_year_2 = null;
    target.text_year_3 = null;

    this.target = null;
  }
}
