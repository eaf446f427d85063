/*
 * Runs on the UI thread after a download succeeds and hides both the progress bar and the
 * percentage text of the row's holder.
 */
package com.kd.logic.adapter;

import android.view.View;

class DownloadDoneTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;

	final DownloadCallback callback;

	DownloadDoneTask(DownloadCallback downloadCallback, ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = downloadCallback;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		this.holder.progressBar.setVisibility(View.GONE);
		this.holder.progressText.setVisibility(View.GONE);
	}

}
