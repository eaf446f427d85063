/*
 * Shows the latest download percentage on the row's progress text, posted to the UI thread by
 * DownloadCallback.
 */
package com.kd.logic.adapter;

class DownloadProgressTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	private final int progress;
	final DownloadCallback downloadCallback;

	DownloadProgressTask(DownloadCallback downloadCallback, ChatAdapter.ChatProgressHolder chatProgressHolder,
			int progress) {
		this.downloadCallback = downloadCallback;
		this.holder = chatProgressHolder;
		this.progress = progress;
	}

	@Override
	public void run() {
		// The label is the raw progress value with a percent sign appended, so a progress of 42
		// shows as "42%"; the value is not clamped.
		this.holder.progressText.setText(new StringBuilder(String.valueOf(this.progress)).append("%").toString());
	}

}
