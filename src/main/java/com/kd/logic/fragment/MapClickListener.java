/*
 * A tap on the map removes HomePageFragment's placeholder view, if there is one, and hides the
 * open info window. Taps on points of interest return false.
 */
package com.kd.logic.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
	final HomePageFragment fragment;

	MapClickListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMapPoiClick(MapPoi mappoi) {
		return false;
	}

	@Override
	public void onMapClick(LatLng latlng) {
		if (fragment.placeholderView != null) {
			fragment.mapView.removeView(fragment.placeholderView);
			// Nulling the field makes later map movement skip repositioning it.
			fragment.placeholderView = null;
		}
		fragment.baiduMap.hideInfoWindow();
	}
}
