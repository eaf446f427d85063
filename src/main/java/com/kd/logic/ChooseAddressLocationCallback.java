/*
 * Handles a location fix for ChooseAddressActivity by storing the located item as the selected
 * city and drawing one marker at its coordinates on the Baidu map; the finish and failure
 * callbacks do nothing.
 */
package com.kd.logic;

import com.kd.logic.api.model.ItemInfo;
import com.aldelia.logic.utils.MapUtils;

class ChooseAddressLocationCallback implements MapUtils.LocationCallback {
	final ChooseAddressActivity activity;

	ChooseAddressLocationCallback(ChooseAddressActivity chooseAddressActivity) {
		this.activity = chooseAddressActivity;
	}

	@Override
	public void onLocationResult(ItemInfo resp) {
        activity.selectedCity = resp;
        // If a marker exists, only that overlay is removed; the whole map is cleared only before
        // the first marker is placed.
        if (activity.marker != null) {
            activity.marker.remove();
        } else {
            activity.baiduMap.clear();
        }
        activity.marker = MapUtils.addMarker(resp.getPrice(), resp.getMarketPrice(),
                R.drawable.loading_point_medium, activity.baiduMap, 0, true);
    }

	@Override
	public void onLocateFinished() {
	}

	@Override
	public void onLocateFailed() {
	}
}
