/*
 * Receives the result of an SMS send request for AlertSMSNotifyActivity. An error shows its
 * message in a toast and leaves the screen open; any completion, whatever the response holds,
 * shows the success toast and closes the screen.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class SmsSendCallback implements ResponseCallback {
	final AlertSMSNotifyActivity activity;

	SmsSendCallback(AlertSMSNotifyActivity activity) {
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
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleResult(int taskId, BaseResponse response) {
		activity.showToast(activity.getString(R.string.sms_send_success),
				R.drawable.toast_face_happy);
		activity.finish();
	}
}
