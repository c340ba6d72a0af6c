/*
 * Shows service stations near the customer's selected vehicle, both as a list and as markers on an
 * AMap map. createView sets up the adapter and the map, passing the saved state to
 * MapView.onCreate before getMap is used. loadData then requests stations for the VIN stored by
 * StorageUtils. The response fills the list and, through setMapData, places a vehicle marker and
 * one marker per station, and gives the info window adapter the vehicle number and station list.
 * Tapping a row's location recenters the map, and the lifecycle overrides pass each event on to
 * the MapView, which needs them to run and release its map.
 */
package com.obnovia.app.customer.component.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obnovia.app.customer.R;
import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.ApiModel;
import com.obnovia.app.customer.api.request.AroundStationReq;
import com.obnovia.app.customer.api.response.AroundStationRes;
import com.obnovia.app.customer.api.vo.AroundStationVo;
import com.obnovia.app.customer.api.vo.LocationPointVo;
import com.obnovia.app.customer.component.adapter.MapInfoWindowAdapter;
import com.obnovia.app.customer.component.adapter.StationAroundListAdapter;
import com.obnovia.app.customer.component.base.BaseActionBarActivity;
import com.obnovia.app.customer.component.dialog.WaitDialog;
import com.obnovia.app.customer.core.ResultHandler;
import com.obnovia.app.customer.dto.LoginCustomerInfo;
import com.obnovia.app.customer.utils.ListUtil;
import com.obnovia.app.customer.utils.StorageUtils;
import com.obnovia.app.customer.utils.ToastUtils;

import java.util.List;

public class StationAroundActivity extends BaseActionBarActivity {
	protected MapView mapView;
	protected ListView lv;
	LoginCustomerInfo loginCustomerInfo;
	ApiModel apiModel;
	WaitDialog waitDialog;
	/**
	 * Obtained from the map view once in initMap and null until then. Every marker and camera call
	 * goes through it.
	 */
	private AMap aMap;
	StationAroundListAdapter stationAroundListAdapter;
	MapInfoWindowAdapter mapInfoWindowAdapter;
	@Override
	public int layoutResID() {
		return R.layout.activity_station_around;
	}

	@Override
	public String setTitle() {
		return "周边服务站";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void createView(Bundle savedInstanceState) {
		loginCustomerInfo = RunningContext.getsLoginUserInfo();
		apiModel = new ApiModel(this);
		waitDialog = new WaitDialog(this);
		stationAroundListAdapter = new StationAroundListAdapter(this);
		stationAroundListAdapter.setLocationListener(locationListener);
		lv.setAdapter(stationAroundListAdapter);

		// MapView.onCreate has to run before mapView.getMap() in initMap, and both before
		// loadData's results can place markers.
		mapView.onCreate(savedInstanceState);
		initMap();
		loadData();
	}

	private void initMap() {
		// The null check stops a second call from replacing the map or its info window adapter.
		if (aMap == null) {
			aMap = mapView.getMap();

			mapInfoWindowAdapter = new MapInfoWindowAdapter(this);
			aMap.setInfoWindowAdapter(mapInfoWindowAdapter);
		}
	}

	private void loadData() {
		AroundStationReq req = new AroundStationReq();
		req.vehicleVin = StorageUtils.getSelectedVin();
		req.customerId = loginCustomerInfo.customerId;
		req.customerToken = loginCustomerInfo.loginToken;
		apiModel.aroundStationList(req, new ResultHandler<AroundStationRes>() {
			@Override
			public void onStart() {
				waitDialog.show();
			}

			@Override
			protected void onSuccess(AroundStationRes res) {
				if (res != null) {
					// An empty or missing station list leaves the list adapter's current rows in
					// place. setMapData still runs, so the vehicle can still be shown.
					if (ListUtil.isNotEmpty(res.aroundStationVoList)) {
						stationAroundListAdapter.setData(res.aroundStationVoList);
					}

					setMapData(res);
				}
			}

			@Override
			protected void onFailed(String code, String desc) {
				ToastUtils.showToast(StationAroundActivity.this, "数据加载失败：" + desc);
			}

			@Override
			public void onFinish() {
				waitDialog.dismiss();
			}
		});
	}

	private void setMapData(AroundStationRes res) {
		List<LocationPointVo> locationPointVoList = res.locationPointVoList;
		if (ListUtil.isNotEmpty(locationPointVoList)) {
			// Only the first location point is used. Its uniqueNo becomes the marker title and is
			// passed to the info window adapter.
			LocationPointVo pointVo = locationPointVoList.get(0);
			mapInfoWindowAdapter.setVehicleVin(pointVo.uniqueNo);

			// Coordinates arrive as strings, so a null or non-numeric value makes
			// Double.parseDouble throw.
			LatLng latLng = new LatLng(Double.parseDouble(pointVo.latitude), Double.parseDouble(pointVo.longitude));
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));

			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(latLng);
			markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_mark_vehicle)));
			markerOption.title(pointVo.uniqueNo);
			aMap.addMarker(markerOption);
		}

		List<AroundStationVo> aroundStationVoList = res.aroundStationVoList;
		// The adapter receives the list, possibly null, before the null check. Its station data
		// therefore follows the latest response even when that response has none.
		mapInfoWindowAdapter.setAroundStationVoList(aroundStationVoList);
		if (aroundStationVoList == null) {
			return;
		}
		for (AroundStationVo vo : aroundStationVoList) {
			LatLng latLng = new LatLng(Double.parseDouble(vo.stationLatitude), Double.parseDouble(vo.stationLongitude));

			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(latLng);
			markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_mark_station)));
			markerOption.title(vo.stationNo); // 给每个站点标记的title赋值 stationNo
			aMap.addMarker(markerOption);
		}


	}

	/**
	 * Called by the list adapter when a row's location is tapped. It moves the camera to that
	 * station at the same zoom 6 used for the vehicle, without adding a marker.
	 */
	private StationAroundListAdapter.LocationListener locationListener = new StationAroundListAdapter.LocationListener() {
		@Override
		public void locationClick(AroundStationVo vo) {
			LatLng latLng = new LatLng(Double.parseDouble(vo.stationLatitude), Double.parseDouble(vo.stationLongitude));
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 6));
		}
	};



}
