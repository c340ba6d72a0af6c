/*
 * Shows one row of part stock for each PartInfo, with the material code, material name, station
 * name and stock count. The item_part_detail layout is inflated only when no reused row is passed
 * in.
 */
package com.obnovia.app.customer.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.PartInfo;
import com.obnovia.app.customer.component.base.BaseListAdapter;

public class PartDetailAdapter extends BaseListAdapter<PartInfo> {

    private Context context;

    public PartDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_part_detail, parent, false);
        }

        final PartInfo itemData = getItem(position);
        if (itemData == null) {
            return convertView;
        }

        // Child views are found with findViewById on every bind, not through the base adapter's
        // getChildView.
        TextView text_number = convertView.findViewById(R.id.text_material_code);
        TextView text_name = convertView.findViewById(R.id.text_material_name);
        TextView text_region_name = convertView.findViewById(R.id.text_station_name);
        TextView text_stock_count = convertView.findViewById(R.id.text_stock_num);
        LinearLayout lay_part_location = convertView.findViewById(R.id.layout_station);

        text_number.setText(itemData.materialCode);
        text_name.setText(itemData.materialName);
        text_region_name.setText(itemData.stationName);
        // stockNum must not be null, because toString() is called on it directly. The result is
        // shown as plain text.
        text_stock_count.setText(itemData.stockNum.toString());

        return convertView;
    }
}
