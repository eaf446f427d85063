/*
 * Runs the progress dialog and handles the outcome of an order-completion request for
 * CompleteOrderActivity. onPreExecute shows a loading dialog, and both the reply path and the
 * error path dismiss it. The activity closes after an error or after a reply with error code 0.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class CompleteOrderCallback implements ResponseCallback {
	final CompleteOrderActivity activity;

	CompleteOrderCallback(CompleteOrderActivity completeOrderActivity) {
		this.activity = completeOrderActivity;
	}

	public void onComplete(int id, Object info) {
		// The cast expects the request to deliver a BaseResponse; any other type throws
		// ClassCastException here.
		handleComplete(id, (BaseResponse) info);
	}

	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	public void onException(ApiError error) {
		activity.dismissDialog();
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
		activity.finish();
	}

	public void handleComplete(int id, BaseResponse response) {
		activity.dismissDialog();
		// With a nonzero error code, only the dialog is dismissed, and the activity stays open
		// with no message.
		if (response.getErrCode() == 0) {
			activity.showToast(activity.getString(R.string.complete_order), R.drawable.toast_face_happy);
			if (!activity.isXxpay) {
				activity.sendCouponBroadcast();
			}
			activity.finish();
		}
	}
}
