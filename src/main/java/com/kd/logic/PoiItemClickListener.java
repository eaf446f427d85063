/*
 * On a tap in the nearby-place list, clears the activity's ready flag, moves the map to the tapped
 * place, then marks that row selected and redraws the list.
 */
package com.kd.logic;

import android.view.View;
import android.widget.AdapterView;

import com.aldelia.logic.utils.MapUtils;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseAddressActivity activity;

	PoiItemClickListener(ChooseAddressActivity chooseAddressActivity) {
		this.activity = chooseAddressActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.ready = false;
		// The position indexes activity.poiList directly, so the list rows must be in the same
		// order as that list.
		MapUtils.moveTo(activity.poiList.get(position).location.latitude,
				activity.poiList.get(position).location.longitude,
				activity.baiduMap);

		activity.selectPoi(position);
		activity.showPoiList(activity.poiList, activity.selectedFlags, -1);
	}
}
