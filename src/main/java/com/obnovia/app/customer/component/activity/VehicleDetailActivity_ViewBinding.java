/*
 * Fills the view fields of VehicleDetailActivity from its layout and clears them again on unbind.
 * The constructor first lets the base binding handle its own views, then looks up each form field
 * and the unbind button by id. unbind reverses this: the base goes first, then every field set
 * here is nulled so the activity no longer holds its views.
 */
package com.obnovia.app.customer.component.activity;

import android.widget.EditText;

import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActionBarActivity_ViewBinding;
import com.obnovia.app.customer.component.view.YHButton;

public class VehicleDetailActivity_ViewBinding<T extends VehicleDetailActivity>
        extends BaseActionBarActivity_ViewBinding<T> {

  public VehicleDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // ButterKnife's required lookup throws if the id is missing or the view is not of the given
    // type; the quoted field name appears in that error.
    target.edit_vin  = finder.findRequiredViewAsType(source, R.id.edit_vin, "field 'edit_vin'", EditText.class);
    target.edit_name = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_type = finder.findRequiredViewAsType(source, R.id.edit_type, "field 'edit_type'", EditText.class);
    target.edit_dear = finder.findRequiredViewAsType(source, R.id.edit_dear, "field 'edit_dear'", EditText.class);
    target.edit_dear_contacts = finder.findRequiredViewAsType(source, R.id.edit_dear_contacts, "field 'edit_dear_contacts'", EditText.class);
    target.edit_dear_tel = finder.findRequiredViewAsType(source, R.id.edit_dear_tel, "field 'edit_dear_tel'", EditText.class);
    target.edit_dear_address = finder.findRequiredViewAsType(source, R.id.edit_dear_address, "field 'edit_dear_address'", EditText.class);
    target.btn_unbind = finder.findRequiredViewAsType(source, R.id.btn_unbind, "field 'btn_unbind'", YHButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below can still be
    // cleared through it.
    T target = this.target;

    super.unbind();

    target.edit_vin             = null;
    target.edit_name            = null;
    target.edit_type            = null;
    target.edit_dear            = null;
    target.edit_dear_contacts   = null;
    target.edit_dear_tel        = null;
    target.edit_dear_address    = null;
    target.btn_unbind           = null;
  }
}
