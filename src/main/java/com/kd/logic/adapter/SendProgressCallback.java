/*
 * Send listener for a message row. onProgress posts ProgressTextTask only for image messages.
 * onSuccess posts ImageSentTask for any type. onError does nothing, so after a failure the row's
 * progress views stay as they were.
 */
package com.kd.logic.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendProgressCallback implements EMCallBack {

	final ChatAdapter adapter;

	private final EMMessage message;

	private final ChatAdapter.ChatProgressHolder holder;

	SendProgressCallback(ChatAdapter adapter, EMMessage message,
			ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = chatProgressHolder;
	}

	@Override
	public void onProgress(int progress, String status) {
		if (this.message.getType() == EMMessage.Type.IMAGE) {
			this.adapter.activity.runOnUiThread(new ProgressTextTask(
					this, this.holder, progress));
		}
	}

	@Override
	public void onSuccess() {
		this.adapter.activity.runOnUiThread(new ImageSentTask(this,
				this.message, this.holder));
	}

	@Override
	public void onError(int code, String errorMsg) {
	}
}
