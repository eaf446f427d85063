/*
 * When the avatar upload completes, toasts success, shows the static LogicActivity.headBitmap in
 * the mine fragment and sets the static isNetworkReady flag. The response body is not examined,
 * and errors and the pre-execute step do nothing.
 */
package com.kd.logic;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class HeadUploadCallback implements ResponseCallback {
	final LogicActivity activity;

	HeadUploadCallback(LogicActivity activity) {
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
	}

	public void handleResult(int taskId, BaseResponse response) {
		activity.showToast(activity.getString(R.string.upload_head_success),
				R.drawable.toast_face_happy);
		activity.mineFragment.setAvatar(LogicActivity.headBitmap);
		LogicActivity.isNetworkReady = true;
	}
}
