/*
 * Handles the payment request from the pay-order activity. It shows a loading dialog before the
 * call. On completion it dismisses the dialog and either starts the payment task with the returned
 * pay info or shows a failure toast. On an error it dismisses the dialog and toasts the error
 * message.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class PayCallback implements ResponseCallback {
	final PayOrderActivity activity;

	PayCallback(PayOrderActivity act) {
		activity = act;
	}

	@Override
	public void onComplete(int typeId, Object result) {
		handleResult(typeId, (BaseResponse) result);
	}

	@Override
	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	@Override
	public void onException(ApiError e) {
		activity.dismissDialog();
		activity.showToast(e.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleResult(int typeId, BaseResponse response) {
		activity.dismissDialog();

		// The response's data field holds the pay info string. A null value means no payment task
		// is started.
		String payInfo = response.getData();
		if (payInfo != null) {
			activity.startPayTask(payInfo);
		}
		else {
			activity.showToast(activity.getString(R.string.fail), R.drawable.toast_face_cry);
		}
	}
}
