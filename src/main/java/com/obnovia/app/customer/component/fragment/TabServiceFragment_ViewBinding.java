/*
 * When constructed, looks up the banner, the eight row layouts and the notice list by id in the
 * source view and stores them in TabServiceFragment's fields. unbind() sets each of those fields
 * to null and drops the fragment reference.
 */
package com.obnovia.app.customer.component.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obnovia.app.customer.R;
import com.youth.banner.Banner;

public class TabServiceFragment_ViewBinding<T extends TabServiceFragment> implements Unbinder {
  protected T target;

  public TabServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the source or the
    // view has another type. lv must be a ListView so that onCreateView can set its adapter.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layout_part_contact = finder.findRequiredViewAsType(source, R.id.layout_part_contact, "field 'layout_part_contact'", LinearLayout.class);
    target.layout_part_query = finder.findRequiredViewAsType(source, R.id.layout_part_query, "field 'layout_part_query'", LinearLayout.class);
    target.layout_consult = finder.findRequiredViewAsType(source, R.id.layout_consult, "field 'layout_consult'", LinearLayout.class);
    target.layout_repair = finder.findRequiredViewAsType(source, R.id.layout_repair, "field 'layout_repair'", LinearLayout.class);
    target.layout_station = finder.findRequiredViewAsType(source, R.id.layout_station, "field 'layout_station'", LinearLayout.class);
    target.layout_product = finder.findRequiredViewAsType(source, R.id.layout_product, "field 'layout_product'", LinearLayout.class);
    target.layout_recommend = finder.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layout_recommend'", LinearLayout.class);
    target.layout_more = finder.findRequiredViewAsType(source, R.id.layout_more, "field 'layout_more'", LinearLayout.class);
    target.lv = finder.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any later code in the fragment that touches these fields finds null.
    target.banner = null;
    target.layout_part_contact = null;
    target.layout_part_query = null;
    target.layout_consult = null;
    target.layout_repair = null;
    target.layout_station = null;
    target.layout_product = null;
    target.layout_recommend = null;
    target.layout_more = null;
    target.lv = null;

    this.target = null;
  }
}
