/*
 * Reports the result of submitting an evaluation. An error code of 0 toasts success and closes
 * EvaluateActivity, and any other code leaves the screen open without a message. A failed request
 * toasts a generic failure text, not the error's own message.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class EvaluateCallback implements ResponseCallback {
	final EvaluateActivity activity;

	EvaluateCallback(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (BaseResponse) response);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
		activity.showToast(activity.getString(R.string.eval_fail),
				R.drawable.toast_face_cry);
	}

	public void handleResult(int taskId, BaseResponse response) {
		if (response.getErrCode() == 0) {
			activity.showToast(activity.getString(R.string.eval_success),
					R.drawable.toast_face_happy);
			activity.finish();
		}
	}
}
