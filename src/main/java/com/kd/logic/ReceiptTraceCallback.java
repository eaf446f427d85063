/*
 * Handles a receipt-trace query for QueryReceiptActivity by checking the "data" array of the
 * response. An empty or unreadable array, or a failed request, shows the not-found view. Otherwise
 * the list is shown, the data is parsed into receiptInfo, and the activity's handler is sent a
 * message.
 */
package com.kd.logic;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.kd.logic.api.parser.NotificationParser;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

/**
 * Fills QueryReceiptActivity's trace from the "data" array of the response, or shows the
 * not-found view when there is no trace.
 */
class ReceiptTraceCallback implements ResponseCallback {
	final QueryReceiptActivity activity;

	ReceiptTraceCallback(QueryReceiptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (BaseResponse) response);
	}

	/**
	 * No loading indicator is shown for this request.
	 */
	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError error) {
		// Only the not-found view is shown; the list's visibility is left unchanged.
		activity.notFoundLayout.setVisibility(View.VISIBLE);
	}

	public void handleResult(int taskId, BaseResponse response) {
		JSONArray array = null;
		try {
			// If the data is not JSON or has no "data" array, the exception is printed and array
			// stays null, which counts as no trace.
			array = new JSONObject(response.getData()).getJSONArray("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (array == null || array.length() == 0) {
			activity.notFoundLayout.setVisibility(View.VISIBLE);
		} else {
			activity.receiptList.setVisibility(View.VISIBLE);
			// The whole response data is parsed again here, not just the array checked above.
			activity.receiptInfo = NotificationParser.parseNotification(response.getData());
			// Sent after receiptInfo is assigned, so the handler sees the parsed trace when it
			// acts on what 1.
			activity.handler.sendEmptyMessage(1);
		}
	}
}
