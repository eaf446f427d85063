/*
 * Writes an upload percentage onto the row's progress text on the UI thread, for example progress
 * 75 becomes "75%"; SendProgressCallback queues it only for image messages.
 */
package com.kd.logic.adapter;

class ProgressTextTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	private final int progress;
	final SendProgressCallback callback;

	ProgressTextTask(SendProgressCallback sendCallback, ChatAdapter.ChatProgressHolder chatProgressHolder,
			int progress) {
		this.callback = sendCallback;
		this.holder = chatProgressHolder;
		this.progress = progress;
	}

	@Override
	public void run() {
		this.holder.progressText.setText(new StringBuilder(String.valueOf(this.progress))
				.append("%").toString());
	}
}
