/*
 * Receives POI search results for ChooseAddressActivity and copies them into the activity's static
 * cityList, then asks the activity to show that list; a failed search only shows a toast.
 */
package com.kd.logic;

import com.baidu.mapapi.search.poi.PoiResult;
import com.kd.logic.api.model.ItemInfo;
import com.aldelia.logic.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

class AddressSearchCallback implements MapUtils.PoiSearchCallback {
	final ChooseAddressActivity activity;

	AddressSearchCallback(ChooseAddressActivity chooseAddressActivity) {
		this.activity = chooseAddressActivity;
	}

	@Override
	public void onSearchResult(List<ItemInfo> resp, PoiResult result) {
        // Results that arrive after the search box has been emptied are dropped, so a late reply
        // cannot refill the list that SearchTextWatcher just cleared.
        if (activity.searchEdit.getText().toString().trim()
                .length() > 0) {
            if (ChooseAddressActivity.cityList == null) {
                ChooseAddressActivity.cityList = new ArrayList<ItemInfo>();
            }
            // Clearing before addAll replaces the previous results instead of appending to them.
            ChooseAddressActivity.cityList.clear();
            ChooseAddressActivity.cityList.addAll(resp);
            activity.showCityList();
        }
    }

	@Override
	public void onSearchFailed() {
        activity.showToast("抱歉，未能找到结果", R.drawable.toast_face_cry);
    }
}
