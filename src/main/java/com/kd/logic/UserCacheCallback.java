/*
 * Stores the summary info fetched for one message in LogicActivity.userCache, which
 * ReceiveDialogListener reads to choose between the detail screen and chat. Errors and the
 * pre-execute step do nothing.
 */
package com.kd.logic;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiError;

class UserCacheCallback implements ResponseCallback {
	final LogicActivity activity;
	private final String msgId;

	UserCacheCallback(LogicActivity activity, String msgId) {
		this.activity = activity;
		this.msgId = msgId;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (SummaryResponse) response);
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
	}

	public void handleResult(int taskId, SummaryResponse response) {
		// Cached under the msgId given at construction, and only when summary info is present.
		ReceiverInfo info = response.getSummaryInfo();
		if (info != null) {
			activity.userCache.put(msgId, info);
		}
	}
}
