/*
 * Handles the chat detail response for ChatFragment. A non-null response sets chatInfoLoaded, and
 * if it carries a CourierInfo that courier is recorded in RecentContactStore. The start and
 * failure callbacks do nothing.
 */
package com.kd.logic.fragment;

import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.RecentContactStore;

class ChatDetailCallback implements ResponseCallback {
	final ChatFragment fragment;

	ChatDetailCallback(ChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(int statusCode, Object response) {
		onChatInfoLoaded(statusCode, (InfoResponse) response);
	}

	public void onChatInfoLoaded(int id, InfoResponse response) {
		if (response == null)
			return;
		// This is set even when getInfo() returns null, so only a null response leaves the flag
		// unchanged.
		fragment.chatInfoLoaded = true;
		CourierInfo userInfo = response.getInfo();
		if (userInfo != null) {
			RecentContactStore.recordRecentContact(fragment.getActivity(),
					userInfo, 0);
		}
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public void onException(ApiError e) {
	}
}
