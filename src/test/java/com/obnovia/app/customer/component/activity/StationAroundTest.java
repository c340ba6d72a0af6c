/*
 * Robolectric tests for StationAroundActivity, the list and map of stations around a vehicle.
 * open() logs in, selects a VIN, creates the activity and wraps its AMap so that every marker and
 * camera move is recorded. Each test then waits until the list or a toast shows the loaded result.
 * It checks rows, markers, info windows and camera targets against the expected station order and
 * messages.
 */
package com.obnovia.app.customer.component.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.obnovia.app.customer.AppTestBase;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.api.vo.AroundStationVo;
import com.obnovia.app.customer.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class StationAroundTest extends AppTestBase {
    /**
     * Markers in the order the activity adds them; in the happy path, index 0 is the vehicle and
     * 1..6 are the stations in list order.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Camera position of each moveCamera call, oldest first, so the size counts the moves.
     */
    private final List<CameraPosition> moves = new ArrayList<>();
    private StationAroundActivity a;

    /** Creates the screen (looper not yet idled) and records what its AMap gets: markers and camera moves. */
    private void open(String vin) throws Exception {
        loginSample();
        StorageUtils.setSelectedVin(vin);
        a = track(Robolectric.buildActivity(StationAroundActivity.class)).create().get();
        AMap map = a.mapView.getMap();
        // Each AMap call goes through this private delegate field, so replacing it with a
        // forwarding proxy records calls without changing map behaviour. This must happen before
        // the looper is idled, or the loaded markers would be missed.
        Field f = AMap.class.getDeclaredField("mapDelegate");
        f.setAccessible(true);
        Object real = f.get(map);
        f.set(map, Proxy.newProxyInstance(IAMap.class.getClassLoader(), new Class<?>[]{IAMap.class}, (p, m, args) -> {
            Object r = m.invoke(real, args);
            if (m.getName().equals("addMarker")) markers.add((Marker) r);
            // Camera moves are compared by the position held inside the CameraUpdate's factory
            // delegate, which carries both target and zoom.
            if (m.getName().equals("moveCamera")) moves.add(((CameraUpdate) args[0]).getCameraUpdateFactoryDelegate().cameraPosition);
            return r;
        }));
    }

    private AroundStationVo station(int i) {
        return (AroundStationVo) a.lv.getAdapter().getItem(i);
    }

    @Test
    public void stationsByDistanceMarkedWithInfoWindows() throws Exception {
        open(SAMPLE_VIN);
        idleUntil(() -> a.lv.getAdapter().getCount() == 6);
        View first = a.lv.getAdapter().getView(0, null, a.lv);
        assertEquals("上海浦东服务站", text(first, R.id.text_station_name));
        assertEquals("021-50001001", text(first, R.id.text_tel));
        double last = 0;
        for (int i = 0; i < 6; i++) {
            String d = text(a.lv.getAdapter().getView(i, null, a.lv), R.id.text_distance);
            // Distances must have exactly two decimals followed by KM (for example 12.34KM), and
            // the loop requires each to be no smaller than the one before.
            assertTrue(d, d.matches("\\d+\\.\\d\\dKM"));
            double km = Double.parseDouble(d.replace("KM", ""));
            assertTrue(km >= last);
            last = km;
            // The offset of one skips the vehicle marker at index 0.
            assertEquals(station(i).stationNo, markers.get(i + 1).getTitle());
        }
        assertEquals(7, markers.size());
        assertEquals(SAMPLE_VIN, markers.get(0).getTitle());
        // Loading moves the camera once, to the vehicle's position at zoom 6.
        assertEquals(1, moves.size());
        assertEquals(new LatLng(31.2304, 121.4737), moves.get(0).target);
        assertEquals(6f, moves.get(0).zoom, 0f);

        View w = a.mapInfoWindowAdapter.getInfoWindow(markers.get(0));
        assertEquals("我的车辆", text(w, R.id.text_station));
        assertEquals("车架号：" + SAMPLE_VIN, text(w, R.id.text_tel));
        w = a.mapInfoWindowAdapter.getInfoWindow(markers.get(1));
        assertEquals("上海浦东服务站", text(w, R.id.text_station));
        assertEquals("电话：021-50001001", text(w, R.id.text_tel));
    }

    // A tap on a row's location area reaches the activity's listener, which recentres the map.
    @Test
    public void rowLocationTapMovesCamera() throws Exception {
        open(SAMPLE_VIN);
        idleUntil(() -> a.lv.getAdapter().getCount() == 6);
        a.lv.getAdapter().getView(3, null, a.lv).findViewById(R.id.layout_location).performClick();
        // The click adds a second move, centred on row 3's station coordinates.
        assertEquals(2, moves.size());
        LatLng expected = new LatLng(Double.parseDouble(station(3).stationLatitude), Double.parseDouble(station(3).stationLongitude));
        assertEquals(expected, moves.get(1).target);
    }

    @Test
    public void refusedVinToastsAndAddsNothing() throws Exception {
        // The expected message says this VIN is not bound to the sample account, so loading fails,
        // the list stays empty and no markers are added.
        open("YHLXG1001A0000999");
        idleUntil(() -> lastToast() != null);
        assertEquals("数据加载失败：该车辆未绑定", lastToast());
        assertEquals(0, a.lv.getAdapter().getCount());
        assertTrue(markers.isEmpty());
    }
}
