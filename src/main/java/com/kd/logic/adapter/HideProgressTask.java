/*
 * UI-thread step for a failed upload: it only makes the progress bar INVISIBLE, keeping its layout
 * space, and does not refresh the list.
 */
package com.kd.logic.adapter;

import android.view.View;

class HideProgressTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	final UploadCallback callback;

	HideProgressTask(UploadCallback uploadCallback,
			ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = uploadCallback;
		this.holder = chatProgressHolder;
	}

	@Override
	public void run() {
		this.holder.progressBar.setVisibility(View.INVISIBLE);
	}

}
