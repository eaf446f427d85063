/*
 * Builds the nearby-place list for ChooseAddressActivity. The reply item is cloned as the selected
 * city, and a "[我的位置]" entry made from its fields is placed first. The list is then copied into
 * the activity's poiList, the first entry is selected, and the list is shown.
 */
package com.kd.logic;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.kd.logic.api.model.ItemInfo;
import com.aldelia.logic.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

class NearbyPoiCallback implements MapUtils.NearbyCallback {
	final ChooseAddressActivity activity;

	NearbyPoiCallback(ChooseAddressActivity chooseAddressActivity) {
		this.activity = chooseAddressActivity;
	}

	@Override
	public void onNearbyResult(ItemInfo resp, List<PoiInfo> poiList) {
        // Cloning keeps the activity's selected city separate from the item passed to the
        // callback.
        activity.selectedCity = (ItemInfo) resp.clone();
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.name = "[我的位置]";
        // The address joins title, brand, model, color and size with no separators between them.
        poiInfo.address = new StringBuilder(
                String.valueOf(activity.selectedCity.getTitle())).append(
                activity.selectedCity.getBrand()).append(activity.selectedCity.getModel()).append(activity.selectedCity.getColor())
                .append(activity.selectedCity.getSize()).toString();
        // getPrice and getMarketPrice serve as latitude and longitude, matching the marker
        // placement elsewhere in the activity.
        poiInfo.location = new LatLng(activity.selectedCity.getPrice(), activity.selectedCity.getMarketPrice());
        if (poiList != null) {
            // Inserting at index 0 makes the current-location entry the one that selectPoi(0)
            // selects below.
            poiList.add(0, poiInfo);
        }

        if (activity.poiList == null) {
            activity.poiList = new ArrayList<PoiInfo>();
        }
        activity.poiList.clear();
        // With a null list, the synthetic entry is never added, activity.poiList stays empty, and
        // selectPoi(0) is still called after the toast.
        if (poiList != null) {
            activity.poiList.addAll(poiList);
        } else {
            activity.showToast("该周边没有地点", R.drawable.toast_face_cry);
        }
        activity.selectPoi(0);
        activity.showPoiList(activity.poiList, activity.selectedFlags, -1);
    }

	@Override
	public void onNearbyFailed() {
        activity.showToast("抱歉，未能找到结果", R.drawable.toast_face_cry);
    }
}
