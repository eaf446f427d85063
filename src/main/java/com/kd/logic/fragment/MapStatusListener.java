/*
 * Follows map movement for HomePageFragment. While the map moves, the placeholder view is kept
 * above the selected marker. When movement ends, the placeholder and info window are dropped and
 * nearby orders are loaded for the new center, but only when showLocationMarker and mapReady are
 * both set.
 */
package com.kd.logic.fragment;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.model.LatLng;
import com.aldelia.logic.utils.ScreenUtils;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final HomePageFragment fragment;

	MapStatusListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		if (fragment.placeholderView != null) {
			fragment.mapView.removeView(fragment.placeholderView);
			fragment.placeholderView = null;
		}
		fragment.baiduMap.hideInfoWindow();
		if (fragment.showLocationMarker && fragment.mapReady) {
			LatLng target = status.target;
			double lat = target.latitude;
			double lng = target.longitude;
			double dis = 0;
			if (fragment.baiduMap.getProjection() != null) {
				Point point = new Point(0, 0);
				LatLng startLoc = fragment.baiduMap.getProjection()
						.fromScreenLocation(point);
				Point pointr = new Point(ScreenUtils.getScreenWidth(fragment
						.getActivity()), 0);
				LatLng endLoc = fragment.baiduMap.getProjection()
						.fromScreenLocation(pointr);
				// The span is the longitude difference between the top-left and top-right screen
				// corners, so zooming out widens it. It stays 0 when no projection is available.
				dis = Math.abs(endLoc.longitude - startLoc.longitude);
			}
			// Only the first finish after autoLocate is set passes 1; later finishes pass 0.
			if (fragment.autoLocate) {
				fragment.loadNearbyOrders(lat, lng, 1, dis);
				fragment.autoLocate = false;
			} else {
				fragment.loadNearbyOrders(lat, lng, 0, dis);
			}
		}
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		if (fragment.placeholderView != null) {
			// Scales an upward shift of 95 pixels for a 1920-pixel-tall screen. For example, a
			// 960-pixel screen gives -47.5, which is truncated to -47 when added to the marker's
			// y.
			double offset = ScreenUtils.getScreenHeight(fragment
					.getActivity()) / 1920.0D * -95.0D;
			LatLng location = fragment.selectedMarker.getPosition();
			Point point = fragment.baiduMap.getProjection().toScreenLocation(
					location);
			point.y = ((int) offset + point.y);
			MapViewLayoutParams.Builder builder = new MapViewLayoutParams.Builder();
			builder.point(point);
			MapViewLayoutParams params = builder.build();
			fragment.placeholderView.setLayoutParams(params);
		}
	}
}
