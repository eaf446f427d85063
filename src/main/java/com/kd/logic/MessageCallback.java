/*
 * Handles a request tied to LogicActivity.pendingMessage. On success with courier info, it sets
 * that info's number to 1, records it as a recent contact and saves messageNumber to preferences.
 * On error, it calls requestExpInfo when the message has an eid, then shows a dialog whose confirm
 * button is handled by ReceiveDialogListener.
 */
package com.kd.logic;

import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiError;
import com.aldelia.logic.utils.RecentContactStore;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.view.CustomDialog;

class MessageCallback implements ResponseCallback {
	final LogicActivity activity;

	MessageCallback(LogicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(int taskId, Object response) {
		handleResult(taskId, (InfoResponse) response);
	}

	@Override
	public void onPreExecute() {

	}

	@Override
	public void onException(ApiError error) {
		// The null default means a message without an eid attribute skips the follow-up request
		// but still gets the dialog.
		String eid = activity.pendingMessage
				.getStringAttribute("eid", null);
		if (eid != null) {
			activity.requestExpInfo(activity.pendingMessage.getMsgId(), eid);
		}
		CustomDialog.Builder builder = new CustomDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.message_tips));
		builder.setMessage(activity.getString(R.string.no_look_message));
		builder.setNegativeButton(activity.getString(R.string.cancel), null);
		builder.setPositiveButton(activity.getString(R.string.ensure),
				new ReceiveDialogListener(this));
		builder.create().show();
	}

	public void handleResult(int taskId, InfoResponse response) {
		if (response != null) {
			CourierInfo info = response.getInfo();
			if (info != null) {
				info.setNumber(1);
				RecentContactStore.recordRecentContact(activity, info, 1);
				SharePrefsHelper.putPref(activity, "messageNumber",
						activity.messageNumber);
			}
		}
	}
}
