/*
 * Shows one vehicle tile inflated from R.layout.view_vehicle, with its VIN text, a status label
 * and an image whose selected state serves as the tile's selection flag. getVin and getVinSelected
 * read back from the child views, so the widgets themselves hold the tile's state.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnovia.app.customer.R;

/**
 * 画原布局用
 */
public class VehicleView extends RelativeLayout {

    private Context context;

    private TextView text_vin_status;
    private ImageView img_vin;
    private TextView text_vin;

    /**
     * 普通构造
     * @param context
     */
    public VehicleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * XML支持的构造
     * @param context
     * @param attrs
     */
    public VehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Inflating with this as root attaches the layout's children to the tile, so the returned
        // view is the tile itself and the lookups below search it.
        View view = LayoutInflater.from(context).inflate ( R.layout.view_vehicle, this );
        img_vin = view.findViewById(R.id.img_vin);
        text_vin = view.findViewById ( R.id.text_vin );
        text_vin_status = view.findViewById ( R.id.text_vin_status );
    }

    public void setVinSelected(boolean selected) {
        img_vin.setSelected(selected);
    }
    public boolean getVinSelected() {
        return img_vin.isSelected();
    }
    public void setVin(String vin) {
        text_vin.setText(vin);
    }
    public String getVin() {
        return text_vin.getText ().toString ();
    }

    /**
     * Only the codes "0", "1" and "2" set a label text and background; any other value leaves the
     * label as it was before.
     */
    public void setVinStatus(String vinStatus) {
        if (vinStatus.equals ( "0" )) {
            text_vin_status.setText ( "停止" );
            text_vin_status.setBackgroundResource ( R.drawable.bg_mine_vehicle_states_stop );
        } else if (vinStatus.equals ( "1" )) {
            text_vin_status.setText ( "工作" );
            text_vin_status.setBackgroundResource ( R.drawable.bg_mine_vehicle_states_work );
        } else if (vinStatus.equals ( "2" )) {
            text_vin_status.setText ( "维保" );
            text_vin_status.setBackgroundResource ( R.drawable.bg_mine_vehicle_states_repair );
        }
    }
}
