/*
 * Handles the add-receipt request for the AddReceiptActivity it is given. A loading dialog is
 * shown before the call. On success the user sees a toast, a completion broadcast is sent and the
 * screen closes. On error the message is toasted and the screen closes as well.
 */
package com.kd.logic;

import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.net.ApiError;

class AddReceiptCallback implements ResponseCallback {
	final AddReceiptActivity activity;

	AddReceiptCallback(AddReceiptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (SummaryResponse) response);
	}

	@Override
	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	@Override
	public void onException(ApiError error) {
		activity.dismissDialog();
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
		activity.finish();
	}

	public void handleResult(int taskId, SummaryResponse response) {
		activity.dismissDialog();
		// Only a response that carries summary info counts as success; otherwise the dialog is
		// dismissed and the screen stays open.
		if (response != null && response.getSummaryInfo() != null) {
			activity.showToast(activity.getString(R.string.receipt_add_success),
					R.drawable.toast_face_happy);
			activity.sendCompletionBroadcast();
			activity.finish();
		}
	}
}
