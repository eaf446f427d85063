/*
 * Sends both the success and the error of a send to adapter.onSendFinished with the same message
 * and holder, so that method gets no error code and identical arguments in both cases; progress
 * reports are ignored.
 */
package com.kd.logic.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendResultCallback implements EMCallBack {

	final ChatAdapter adapter;

	private final EMMessage message;

	private final ChatAdapter.ChatProgressHolder holder;

	SendResultCallback(ChatAdapter adapter, EMMessage message,
			ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = chatProgressHolder;
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		this.adapter.onSendFinished(this.message, this.holder);
	}

	@Override
	public void onError(int code, String error) {
		this.adapter.onSendFinished(this.message, this.holder);
	}
}
