/*
 * Handles a tap on a search result. It hides the keyboard, clears ready, moves the map to the
 * result's coordinates, starts a reverse geocode there, and switches to panel 0.
 */
package com.kd.logic;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.aldelia.logic.utils.MapUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseAddressActivity activity;

	SearchItemClickListener(ChooseAddressActivity chooseAddressActivity) {
		this.activity = chooseAddressActivity;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		activity.hideKeyboard(activity);
		activity.ready = false;

		// The position indexes the static cityList that AddressSearchCallback fills, so the rows
		// shown must come from that same list.
		MapUtils.moveTo(ChooseAddressActivity.cityList.get(position)
				.getPrice(), ChooseAddressActivity.cityList.get(position)
				.getMarketPrice(), activity.baiduMap);
        activity.reverseGeocode(
                new LatLng(ChooseAddressActivity.cityList.get(position)
                        .getPrice(), ChooseAddressActivity.cityList
                        .get(position).getMarketPrice()), false);

		// Message 1 is posted to the activity's handler immediately, but only when the loading
		// view exists and is hidden.
		if (activity.loadingView != null
				&& activity.loadingView.getVisibility() == View.GONE) {
			activity.handler.sendEmptyMessageDelayed(1, 0);
		}
		activity.showPanel(0);
	}
}
