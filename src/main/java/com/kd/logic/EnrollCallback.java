/*
 * Handles the request that sends an SMS code during enrolment. Both outcomes clear
 * codeRequestPending and the dialog. Success starts the activity's countdown, and an error toasts
 * its message.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.ToastUtil;

class EnrollCallback implements ResponseCallback {
	final EnrollActivity activity;

	EnrollCallback(EnrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (BaseResponse) response);
	}

	@Override
	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	@Override
	public void onException(ApiError error) {
		// Cleared on both paths, so the pending flag never outlives this request.
		activity.codeRequestPending = false;
		activity.dismissDialog();
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleResult(int taskId, BaseResponse response) {
		activity.codeRequestPending = false;
		activity.dismissDialog();
		// Any exception from starting the countdown becomes an unable-to-obtain-code toast and
		// does not reach the caller.
		try {
			activity.startCountDown();
		} catch (Exception e) {
			ToastUtil.showToast(activity,
					activity.getString(R.string.unable_obtain_code),
					R.drawable.toast_face_cry);
		}
	}
}
