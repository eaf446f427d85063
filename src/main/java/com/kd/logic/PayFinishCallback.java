/*
 * Callback for a request from the pay-order activity. It shows a loading dialog first. On
 * completion it dismisses the dialog and closes the activity without reading the response. On an
 * error it dismisses the dialog and toasts the message, and the activity stays open.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class PayFinishCallback implements ResponseCallback {
	final PayOrderActivity activity;

	PayFinishCallback(PayOrderActivity act) {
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
		activity.finish();
	}
}
