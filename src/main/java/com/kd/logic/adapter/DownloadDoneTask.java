package com.kd.logic.adapter;

/**
 * Runs on the UI thread when a download finishes.
 */
class DownloadDoneTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;

	final DownloadCallback callback;

	DownloadDoneTask(DownloadCallback downloadCallback, ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = downloadCallback;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		// 8 is View.GONE, so the bar and text take no space.
		this.holder.progressBar.setVisibility(8);
		this.holder.progressText.setVisibility(8);
	}

}
