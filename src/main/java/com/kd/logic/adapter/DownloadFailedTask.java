/*
 * UI-thread step after a failed download: it hides the progress bar and text with GONE, so they
 * take no layout space, and shows the error icon in their place.
 */
package com.kd.logic.adapter;

import android.view.View;

class DownloadFailedTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	final DownloadCallback callback;

	DownloadFailedTask(DownloadCallback downloadCallback, ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = downloadCallback;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		this.holder.progressBar.setVisibility(View.GONE);
		this.holder.progressText.setVisibility(View.GONE);
		this.holder.errorIcon.setVisibility(View.VISIBLE);
	}
}
