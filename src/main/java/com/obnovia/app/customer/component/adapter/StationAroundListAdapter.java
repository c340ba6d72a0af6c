/*
 * Fills rows for nearby service stations with the name, distance in kilometres to two decimals,
 * contact person and phone number. A tap on the location area is passed to the LocationListener
 * set by the host. A tap on the phone area opens a PhoneTelDialog for the station's number. The
 * host must call setLocationListener for location taps to have any effect.
 */
package com.obnovia.app.customer.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.AroundStationVo;
import com.obnovia.app.customer.component.base.BaseListAdapter;
import com.obnovia.app.customer.component.dialog.PhoneTelDialog;

import java.math.BigDecimal;

public class StationAroundListAdapter extends BaseListAdapter<AroundStationVo> {

    private Context context;
    private LocationListener locationListener;

    public StationAroundListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and null turns location taps
     * off.
     */
    public void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_station_around, parent, false);
        }

        final AroundStationVo itemData = getItem(position);
        if (itemData == null) {
            return convertView;
        }

        LinearLayout lay_location = getChildView(convertView, R.id.layout_location);
        lay_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap does nothing.
                if(null != locationListener){
                    locationListener.locationClick(itemData);
                }
            }
        });

        TextView text_stationName = getChildView(convertView, R.id.text_station_name);
        text_stationName.setText(itemData.stationName);

        TextView text_distance = getChildView(convertView, R.id.text_distance);
        // The distance is turned into a BigDecimal and rounded to scale 2, so 12.5 shows as
        // "12.50KM".
        text_distance.setText(format2Decimal(new BigDecimal(itemData.distance)).toString()+"KM");

        TextView text_name = getChildView(convertView, R.id.text_name);
        text_name.setText(itemData.stationContacts);

        TextView text_tel = getChildView(convertView, R.id.text_tel);
        text_tel.setText(itemData.stationTel);

        LinearLayout lay_tel = getChildView(convertView, R.id.layout_tel);
        // A new dialog is built on every tap, using the station's phone number.
        lay_tel.setOnClickListener(v -> {
            PhoneTelDialog dialog = new PhoneTelDialog(context);
            dialog.setPhoneTel(itemData.stationTel);
            dialog.show();
        });
        return convertView;
    }

    /**
     * A null value gives BigDecimal.ZERO, which has scale 0 and prints as "0", not "0.00".
     */
    public static BigDecimal format2Decimal(BigDecimal value) {
        if (value == null)
            return BigDecimal.ZERO;

        // HALF_UP rounds 1.235 to 1.24 and 1.234 to 1.23.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Callback through which the host handles a tap on a station's location area and receives that
     * row's station.
     */
    public interface LocationListener{
        void locationClick(AroundStationVo itemdata);
    }
}
