/*
 * After clearing the loading dialog, hands a payment reply to
 * DistaributionPayActivity.onPayResponse together with the payType fixed at construction. Errors
 * are only toasted, and the screen stays open.
 */
package com.kd.logic;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.UserPay;
import com.kd.logic.net.ApiError;

class DistributionPayCallback implements ResponseCallback {
	final DistaributionPayActivity activity;
	/**
	 * The response is passed on unchanged, so payType travels with it as a separate argument.
	 */
	private final int payType;

	DistributionPayCallback(DistaributionPayActivity activity,
			int payType) {
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (UserPay) response);
	}

	@Override
	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	@Override
	public void onException(ApiError error) {
		activity.dismissDialog();
		activity.showToast(error.getMessage(), R.drawable.toast_face_normal);
	}

	public void handleResult(int taskId, UserPay response) {
		activity.dismissDialog();
		activity.onPayResponse(payType, response);
	}
}
