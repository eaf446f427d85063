package com.kd.logic.adapter;

/**
 * Runs on the UI thread when a download fails.
 */
class DownloadFailedTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	final DownloadCallback callback;

	DownloadFailedTask(DownloadCallback downloadCallback, ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = downloadCallback;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		// The progress views are set GONE (8), and the error icon is set VISIBLE (0).
		this.holder.progressBar.setVisibility(8);
		this.holder.progressText.setVisibility(8);
		this.holder.errorIcon.setVisibility(0);
	}
}
