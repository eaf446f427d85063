/*
 * Callback for the home data request. It saves the returned user info, then either shows the rapid
 * panel and posts the pending rapid order to refreshHandler, or hides the panel when there is no
 * order. Pre-execute and errors do nothing.
 */
package com.kd.logic.fragment;

import android.os.Message;
import android.view.View;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.ResultResponse;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.AppPrefs;

class HomeDataCallback implements ResponseCallback {
	final HomePageFragment homeFragment;

	HomeDataCallback(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onComplete(int id, Object response) {
		handleHomeData(id, (ResultResponse) response);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
	}

	public void handleHomeData(int id, ResultResponse response) {
		if (response.getResultInfo() != null) {
			AppPrefs.saveUserInfo(this.homeFragment.getActivity(),
					response.getResultInfo());
			if (response.getResultInfo().getRapidExpress() != null) {
				HomePageFragment.rapidLayout.setVisibility(View.VISIBLE);
				this.homeFragment.currentOrder = response
						.getResultInfo().getRapidExpress();
				// The order travels in msg.obj with what left at 0, and currentOrder is set before
				// the message is posted.
				Message msg = new Message();
				msg.obj = this.homeFragment.currentOrder;
				this.homeFragment.refreshHandler.sendMessage(msg);
			} else {
				HomePageFragment.hideRapidLayout();
			}
		} else {
			HomePageFragment.rapidLayout.setVisibility(View.GONE);
		}
	}
}
