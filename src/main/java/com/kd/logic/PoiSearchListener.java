/*
 * Receives nearby-search results, appends each place to ChatLocationActivity's addressItems, then
 * refreshes locationAdapter.
 */
package com.kd.logic;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.kd.logic.api.model.PositionItem;

/**
 * Adds each place that a nearby search finds as an unchosen row of ChatLocationActivity's list.
 */
class PoiSearchListener implements OnGetPoiSearchResultListener {
	final ChatLocationActivity activity;

	PoiSearchListener(ChatLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result, or a result with no place list, leaves the rows unchanged.
		if (result == null || result.getAllPoi() == null) {
			return;
		}
		for (PoiInfo poi : result.getAllPoi()) {
			// Each row joins the name and address with a space. Nothing clears addressItems here,
			// so a later search adds to the earlier rows.
			activity.addressItems.add(new PositionItem(poi.name + " " + poi.address, false));
		}
		activity.locationAdapter.notifyDataSetChanged();
	}

	/**
	 * Detail results are ignored.
	 */
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}
}
