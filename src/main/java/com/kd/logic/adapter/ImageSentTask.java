/*
 * Runs on the UI thread when a send finishes. For image messages it hides the progress bar and
 * percentage. For every message type it then rebinds the whole list through the callback's
 * adapter.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageSentTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	private final EMMessage message;
	final SendProgressCallback callback;

	ImageSentTask(SendProgressCallback sendCallback, EMMessage message,
			ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = sendCallback;
		this.message = message;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		if (this.message.getType() == EMMessage.Type.IMAGE) {
			this.holder.progressBar.setVisibility(View.GONE);
			this.holder.progressText.setVisibility(View.GONE);
		}
		this.callback.adapter.notifyDataSetChanged();
	}
}
