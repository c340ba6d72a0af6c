/*
 * Builds the AMap info window for a tapped marker, using the marker title to tell the user's
 * vehicle apart from nearby service stations. One view is inflated on first use and then refilled
 * on every call. A title equal to the stored VIN shows the vehicle label and VIN. Any other title
 * is compared with each station number in the stored list, and a match shows that station's name
 * and phone number. The VIN and the station list must be set before a marker is tapped, or no
 * texts will match it.
 */
package com.obnovia.app.customer.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.AroundStationVo;
import com.obnovia.app.customer.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    View infoWindow = null;
    TextView text_station;
    TextView text_tel;
    private Context context;
    private String vehicleVin;
    private List<AroundStationVo> aroundStationVoList = new ArrayList<>();

    public MapInfoWindowAdapter(Context context){
        this.context = context;
    }

    public void setVehicleVin(String vehicleVin) {
        this.vehicleVin = vehicleVin;
    }

    public void setAroundStationVoList(List<AroundStationVo> aroundStationVoList) {
        // An empty list is ignored, so the list set earlier stays in use. Before any list is set,
        // the field holds an empty list.
        if(ListUtil.isEmpty(aroundStationVoList)){return;}
        this.aroundStationVoList = aroundStationVoList;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The view and its two TextViews are created once and then shared by every marker.
        if(infoWindow == null) {
            //LayoutInflater，用于从xml文件或代码中创建View对象
            infoWindow = LayoutInflater.from(context).inflate( R.layout.map_info_window,null);
            text_station = infoWindow.findViewById(R.id.text_station);
            text_tel = infoWindow.findViewById(R.id.text_tel);
        }
        // Markers need a non-null title, because equals is called on it.
        if(marker.getTitle().equals(vehicleVin)){
            text_station.setText("我的车辆");
            text_tel.setText("车架号："+vehicleVin);
        }else {
            // The loop does not stop at the first match, so if two stations share a number, the
            // last one wins. If nothing matches, the reused view keeps the texts from the previous
            // marker.
            for(AroundStationVo station : aroundStationVoList){
                if(marker.getTitle().equals(station.stationNo)){
                    text_station.setText(station.stationName);
                    text_tel.setText("电话："+station.stationTel);
                }
            }
        }
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the map to use the full window from getInfoWindow.
        return null;
    }

}
