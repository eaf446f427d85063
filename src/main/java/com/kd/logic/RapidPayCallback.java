/*
 * Drives one rapid-pay request for PostageActivity. A loading dialog shows before it runs. Then
 * either the UserPay is passed with the stored request type to handleRapidPayResponse, or an error
 * toast is shown. isPaying is cleared at the end of both paths.
 */
package com.kd.logic;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.UserPay;
import com.kd.logic.net.ApiError;

/**
 * Handles the rapid-pay request for the request type given at construction.
 */
class RapidPayCallback implements ResponseCallback {
	final PostageActivity activity;

	/**
	 * Fixed when the callback is made; the typeId given to onComplete is not used to choose the
	 * handling.
	 */
	private final int type;

	RapidPayCallback(PostageActivity ac, int requestType) {
		activity = ac;
		type = requestType;
	}

	@Override
	public void onComplete(int typeId, Object result) {
		handleResult(typeId, (UserPay) result);
	}

	@Override
	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	@Override
	public void onException(ApiError e) {
		// isPaying is cleared on error too, so another payment can start.
		activity.isPaying = false;
		activity.dismissDialog();
		activity.showToast(e.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleResult(int typeId, UserPay userPay) {
		activity.dismissDialog();
		// A null result shows a network toast instead of a response.
		if (userPay != null) {
			activity.handleRapidPayResponse(type, userPay);
		} else {
			activity.showToast(activity.getString(R.string.network_anomaly), R.drawable.toast_face_cry);
		}
		// Cleared only after handleRapidPayResponse returns, so the flag stays set while the
		// response is handled.
		activity.isPaying = false;
	}
}
