/*
 * Stores the result info of a completed request as the user's saved profile.
 */
package com.kd.logic;

import com.aldelia.logic.utils.AppPrefs;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.ResultResponse;
import com.kd.logic.net.ApiError;

/**
 * After a coin reward the fresh profile (with the new balance) is saved.
 */
class AlertCoinDataCallback implements ResponseCallback {
	final AlertCoinActivity activity;

	AlertCoinDataCallback(AlertCoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (ResultResponse) response);
	}

	/**
	 * onPreExecute and onException do nothing, so a failed request leaves the stored profile as it
	 * was and shows the user nothing.
	 */
	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
	}

	public void handleResult(int taskId, ResultResponse response) {
		// The response was cast in onComplete, and its result info is stored as it arrived.
		AppPrefs.saveUserInfo(activity, response.getResultInfo());
	}
}
