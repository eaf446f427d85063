package com.kd.logic.fragment;

import android.os.Message;
import android.view.View;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.ResultResponse;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.AppPrefs;

class HomeDataCallback implements ResponseCallback {
	final HomePageFragment homeFragment;

	HomeDataCallback(HomePageFragment paramHomePageFragment) {
		this.homeFragment = paramHomePageFragment;
	}

	@Override
	public void onComplete(int paramInt, Object paramObject) {
		ResultResponse result = (ResultResponse) paramObject;
		handleHomeData(paramInt, result);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError paramApiError) {
	}

	public void handleHomeData(int paramInt, ResultResponse paramResultResponse) {
		if (paramResultResponse.getResultInfo() != null) {
			AppPrefs.saveUserInfo(this.homeFragment.getActivity(),
					paramResultResponse.getResultInfo());
			if (paramResultResponse.getResultInfo().getRapidExpress() != null) {
				HomePageFragment.rapidLayout.setVisibility(View.VISIBLE);
				this.homeFragment.currentOrder = paramResultResponse
						.getResultInfo().getRapidExpress();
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
