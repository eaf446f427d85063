/*
 * Response callback that stores the courier from an info response as a recent contact with type 1.
 * Its progress and error callbacks do nothing, and a null response or null info stores nothing.
 */
package com.kd.logic;

import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.RecentContactStore;

class OrderStatusCallback implements ResponseCallback {
	final MainApplication application;

	OrderStatusCallback(MainApplication app) {
		application = app;
	}

	@Override
	public void onComplete(int typeId, Object result) {
		// The result is cast to InfoResponse, so the request this callback is attached to must
		// produce that type.
		handleResponse(typeId, (InfoResponse) result);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError e) {
	}

	public void handleResponse(int typeId, InfoResponse response) {
		if (response != null) {
			CourierInfo userInfo = response.getInfo();
			if (userInfo != null) {
				userInfo.setNumber(1);
				RecentContactStore.recordRecentContact(application.getApplicationContext(), userInfo, 1);
			}
		}
	}
}
