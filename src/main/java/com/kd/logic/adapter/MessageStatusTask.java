/*
 * Shows a sent message's current status on its row, on the UI thread. Video rows always lose the
 * percentage text first. SUCCESS hides the bar and the error icon; FAIL hides the bar and shows
 * the error icon; any other status leaves both as they were.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class MessageStatusTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	private final EMMessage message;
	final ChatAdapter adapter;

	MessageStatusTask(ChatAdapter adapter, EMMessage message,
			ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		if (this.message.getType() == EMMessage.Type.VIDEO) {
			this.holder.progressText.setVisibility(View.GONE);
		}
		if (this.message.status == EMMessage.Status.SUCCESS) {
			// File rows use INVISIBLE, which keeps the space reserved, while other types use GONE,
			// which collapses it; the FAIL branch below follows the same split.
			if (this.message.getType() == EMMessage.Type.FILE) {
				this.holder.progressBar.setVisibility(View.INVISIBLE);
				this.holder.errorIcon.setVisibility(View.INVISIBLE);
			} else {
				this.holder.progressBar.setVisibility(View.GONE);
				this.holder.errorIcon.setVisibility(View.GONE);
			}
		} else if (this.message.status == EMMessage.Status.FAIL) {
			if (this.message.getType() == EMMessage.Type.FILE) {
				this.holder.progressBar.setVisibility(View.INVISIBLE);
			} else {
				this.holder.progressBar.setVisibility(View.GONE);
			}
			this.holder.errorIcon.setVisibility(View.VISIBLE);
		}
	}
}
