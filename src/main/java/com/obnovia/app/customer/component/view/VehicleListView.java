/*
 * Lays out vehicle tiles two per row and tracks which one is selected. setData rebuilds every row
 * from a list of VehicleStateSimple, records each real tile in vehicleViewList, then calls
 * setDefaultSelected to mark the tile whose VIN matches the one held by StorageUtils. Clicks on
 * any tile go through one shared listener to selectVehicleView, which selects that tile, clears
 * the others and writes its VIN back to StorageUtils, so the stored VIN and the highlight stay in
 * step.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.VehicleStateSimple;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表
 */
public class VehicleListView extends LinearLayout {

    private Context context;

    /**
     * Real tiles in list order, rebuilt by setData and scanned for selection; empty until setData
     * gets a non-empty list.
     */
    private List<VehicleView> vehicleViewList = new ArrayList<>();

    /**
     * 普通构造
     *
     * @param context
     */
    public VehicleListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * XML支持的构造
     *
     * @param context
     * @param attrs
     */
    public VehicleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    public void setData(List<VehicleStateSimple> list) {
        // An empty list returns before removeAllViews, so the tiles already shown stay.
        if (ListUtil.isEmpty (list)) {
            return;
        }
        removeAllViews();
        vehicleViewList.clear();
        LinearLayout hlayout = null;
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            VehicleStateSimple item = list.get(i);
            // feq is 1 for even i, which starts a new row, and 0 for odd i, which adds a 15dp gap
            // and fills the row's second slot.
            int feq = (i + 1) % 2;
            if (feq == 1) {
                hlayout = new LinearLayout(context);
                hlayout.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_32)
                );
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
                addView(hlayout, params);
            } else {
                View view = new View(context);
                hlayout.addView( view
                        , getResources().getDimensionPixelSize(R.dimen.dp_15)
                        , getResources().getDimensionPixelSize(R.dimen.dp_1)
                );
            }
            VehicleView vehicleView = new VehicleView(context);
            vehicleView.setVin(item.vehicleVin);
            vehicleView.setVinStatus(item.vehicleState);
            vehicleView.setOnClickListener(onVehicleClickListener);
            // Weight 1 on both tiles of a row splits the spare width equally between them.
            hlayout.addView(vehicleView, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.f
            ));

            vehicleViewList.add(vehicleView);

            // An odd count leaves the last row with one tile, so an invisible placeholder takes
            // the second slot and the tile keeps half the width; for 3 items the rows are [A, gap,
            // B] and [C, gap, placeholder], and the placeholder is not added to vehicleViewList.
            if (i == size - 1) {
                if (feq == 1) {
                    View view = new View(context);
                    hlayout.addView(view
                            , getResources().getDimensionPixelSize(R.dimen.dp_15)
                            , getResources().getDimensionPixelSize(R.dimen.dp_1)
                    );
                    VehicleView fakeVehicleView = new VehicleView(context);
                    fakeVehicleView.setVisibility(View.INVISIBLE);
                    hlayout.addView(fakeVehicleView, new LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.f
                    ));
                }
            }
        }

        setDefaultSelected();
    }

    /**
     * With no stored VIN only the first tile is set selected and the rest are left as they are;
     * otherwise each tile whose VIN text equals the stored one is selected and the others cleared,
     * so a stored VIN not in the list selects none.
     */
    public void setDefaultSelected() {
        final String sel = StorageUtils.getSelectedVin();
        if (TextUtils.isEmpty(sel)) {
            vehicleViewList.get(0).setVinSelected(true);
        } else {
            for (VehicleView view : vehicleViewList) {
                if (view.getVin ().equals(sel)) {
                    view.setVinSelected(true);
                } else {
                    view.setVinSelected(false);
                }
            }
        }
    }

    private void selectVehicleView(VehicleView vehicleView) {
        if (vehicleView.getVinSelected()) {
            return;
        }
        for (VehicleView view : vehicleViewList) {
            if (view.getVin().equals(vehicleView.getVin())) {
                view.setVinSelected(true);
                StorageUtils.setSelectedVin(vehicleView.getVin());
            } else {
                view.setVinSelected(false);
            }
        }
    }

    private View.OnClickListener onVehicleClickListener = (v) -> {
        if (v instanceof VehicleView) {
            selectVehicleView((VehicleView) v);
        }
    };
}
