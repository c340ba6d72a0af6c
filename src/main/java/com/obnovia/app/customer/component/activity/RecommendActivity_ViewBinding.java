/*
 * Connects RecommendActivity's view fields to its layout through Butter Knife. The constructor
 * first lets the base binding bind the action-bar views, then looks up each required id in source
 * and casts it to the field's type. unbind clears what the constructor assigned.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.AddImgView;
import com.obnovia.app.customer.component.view.YHButton;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> extends BaseActionBarActivity_ViewBinding<T> {
  public RecommendActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type;
    // the quoted field name is used in that error message.
    target.layout_anonymity_selected = finder.findRequiredViewAsType(source, R.id.layout_anonymity_selected, "field 'layout_anonymity_selected'", LinearLayout.class);
    target.tv_anonymity = finder.findRequiredViewAsType(source, R.id.tv_anonymity, "field 'tv_anonymity'", TextView.class);
    target.edit_content = finder.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.addimg_1 = finder.findRequiredViewAsType(source, R.id.addimg_1, "field 'addimg_1'", AddImgView.class);
    target.addimg_2 = finder.findRequiredViewAsType(source, R.id.addimg_2, "field 'addimg_2'", AddImgView.class);
    target.addimg_3 = finder.findRequiredViewAsType(source, R.id.addimg_3, "field 'addimg_3'", AddImgView.class);
    target.addvedio_1 = finder.findRequiredViewAsType(source, R.id.addvedio_1, "field 'addvedio_1'", AddImgView.class);
    target.addvedio_2 = finder.findRequiredViewAsType(source, R.id.addvedio_2, "field 'addvedio_2'", AddImgView.class);
    target.addvedio_3 = finder.findRequiredViewAsType(source, R.id.addvedio_3, "field 'addvedio_3'", AddImgView.class);
    target.btn_submit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", YHButton.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the fields below can still be
    // cleared whatever the base unbind does with its own reference.
    T target = this.target;
    super.unbind();

    // Clearing each field drops the activity's references to the views once the binding is
    // released.
    target.layout_anonymity_selected = null;
    target.tv_anonymity = null;
    target.edit_content = null;
    target.addimg_1 = null;
    target.addimg_2 = null;
    target.addimg_3 = null;
    target.addvedio_1 = null;
    target.addvedio_2 = null;
    target.addvedio_3 = null;
    target.btn_submit = null;
  }
}
