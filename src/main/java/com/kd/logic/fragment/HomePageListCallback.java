/*
 * Appends one page of nearby orders to HomePageFragment's orderList and merges duplicates. It
 * requests the next page while the reported count is more than the pages so far cover, and redraws
 * the markers after each handled page.
 */
package com.kd.logic.fragment;

import com.kd.logic.R;
import com.kd.logic.api.result.ProfileResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.kd.logic.api.model.RefreshInfo;
import com.aldelia.logic.utils.ToastUtil;

import java.util.ArrayList;

class HomePageListCallback implements ResponseCallback {
	private final int pageIndex;
	final HomePageFragment fragment;

	HomePageListCallback(HomePageFragment homePageFragment, int pageIndex) {
		fragment = homePageFragment;
		this.pageIndex = pageIndex;
	}

	public void onComplete(int id, Object response) {
		onHomeListLoaded(id, (ProfileResponse) response);
	}

	public void onPreExecute() {
	}

	public void onException(ApiError apierror) {
		ToastUtil.showToast(fragment.getActivity(), apierror.getMessage(),
				R.drawable.toast_face_cry);
	}

	public void onHomeListLoaded(int id, ProfileResponse profileresponse) {
		// A null response or missing profile info returns here, without clearing loadingCouriers
		// or redrawing the markers.
		if (profileresponse == null)
			return;
		RefreshInfo refreshinfo = profileresponse.getProfileInfo();
		if (refreshinfo == null)
			return;
		// New orders are appended before duplicates are merged. With a count of 25, pageIndex 1
		// covers 20, so the next page is requested with mapInitCount's value from before the
		// increment. pageIndex 2 covers 30, so loadingCouriers is cleared.
		fragment.orderList.addAll(refreshinfo.getListInfos());
		// mergeDuplicates's result replaces orderList and is cast, so it must be an ArrayList.
		fragment.orderList = ((ArrayList) fragment
				.mergeDuplicates(fragment.orderList));
		// more results remain beyond this page: request the next one
		if (profileresponse.getProfileInfo().getCount() > (1 + pageIndex) * 10)
			fragment.loadNearby(HomePageFragment.mapInitCount++);
		else
			fragment.loadingCouriers = false;
		fragment.refreshMarkers(true);
	}
}
