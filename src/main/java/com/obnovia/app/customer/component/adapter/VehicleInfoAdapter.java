/*
 * Lists the customer's vehicles, with one row per vehicle showing its VIN. Tapping a row opens
 * VehicleDetailActivity with that VIN passed under KEY_VIN. Rows are reused through convertView,
 * and the text view is found through getChildView.
 */
package com.obnovia.app.customer.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.VehicleStateSimple;
import com.obnovia.app.customer.component.activity.VehicleDetailActivity;
import com.obnovia.app.customer.component.base.BaseListAdapter;

public class VehicleInfoAdapter extends BaseListAdapter<VehicleStateSimple> {

    private Context context;

    public VehicleInfoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_info, parent, false);
        }

        final VehicleStateSimple itemData = getItem(position);
        // A null item returns the row unfilled, keeping any VIN and listener from earlier use.
        if (itemData == null) {
            return convertView;
        }
        TextView text_vehicle_vin = getChildView(convertView,R.id.text_vin);
        text_vehicle_vin.setText(itemData.vehicleVin);
        // The whole row is the click target. Setting the listener again on each bind keeps a
        // reused row pointed at its current vehicle.
        convertView.setOnClickListener(v -> {
            Intent i = new Intent();
            i.setClass(context, VehicleDetailActivity.class);
            i.putExtra(VehicleDetailActivity.KEY_VIN, itemData.vehicleVin);
            context.startActivity(i);
        });

        return convertView;
    }
}
