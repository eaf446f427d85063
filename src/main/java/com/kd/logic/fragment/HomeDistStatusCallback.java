/*
 * Handles the distribution status refresh. It stores the response in the static appState and
 * broadcasts changeDistStatus. When careEasy is 1, it uses isCanEasy to swap the company list icon
 * and to refresh the markers and tips. It then updates the shared courierList, shows the couriers,
 * and schedules delayHandler message 1 after two seconds. Errors only show a toast.
 */
package com.kd.logic.fragment;

import android.content.Intent;

import com.kd.logic.R;
import com.kd.logic.api.result.RefreshResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class HomeDistStatusCallback implements ResponseCallback {
	final HomePageFragment homeFragment;
	private final int careEasy;

	HomeDistStatusCallback(HomePageFragment homeFragment,
			int careEasy) {
		this.homeFragment = homeFragment;
		this.careEasy = careEasy;
	}

	@Override
	public void onComplete(int id, Object response) {
		handleResult(id, (RefreshResponse) response);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
		ToastUtil.showToast(this.homeFragment.getActivity(),
				error.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleResult(int id, RefreshResponse response) {
		// This is assigned even when the response is null, and before the broadcast is sent.
		HomePageFragment.appState = response;
		Intent intent = new Intent();
		intent.setAction("changeDistStatus");
		this.homeFragment.getActivity().sendBroadcast(intent);
		if (response != null) {
			boolean flag = response.isCanEasy();
			if (this.careEasy == 1) {
				if (flag) {
					this.homeFragment.companyListImage
							.setBackgroundResource(R.drawable.icon_rapid_expresss_);
				} else {
					this.homeFragment.companyListImage
							.setBackgroundResource(R.drawable.company_list_icon);
				}
				this.homeFragment.refreshMarkers(flag);
				this.homeFragment.showRapidTips(flag);
			}
			// Only a non-null response replaces courierList; otherwise the previous list is shown
			// again below.
			HomePageFragment.courierList = response.getState().getUsers();
		}
		// A null list skips the toast, and only an empty list reports that no courier is
		// available.
		if ((HomePageFragment.courierList != null)
				&& (HomePageFragment.courierList.size() == 0)) {
			ToastUtil.showToast(
					this.homeFragment.getActivity(),
					this.homeFragment.getActivity().getString(
							R.string.no_has_courise), R.drawable.toast_face_happy);
		}
		this.homeFragment.showCouriers(HomePageFragment.courierList);
		// showLocationMarker stays false until message 1 arrives 2000 ms later. Message 1 is the
		// code MessageHandler turns back into true.
		this.homeFragment.showLocationMarker = false;
		this.homeFragment.delayHandler.sendEmptyMessageDelayed(1, 2000L);
	}
}
