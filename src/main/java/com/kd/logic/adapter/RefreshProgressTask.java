/*
 * UI-thread step after a successful upload: it hides the progress bar while keeping its space,
 * then has the owning adapter rebind every row.
 */
package com.kd.logic.adapter;

import android.view.View;

class RefreshProgressTask implements Runnable {
	
	private final ChatAdapter.ChatProgressHolder holder;
	
	final UploadCallback callback;
	
	RefreshProgressTask(UploadCallback uploadCallback,ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.callback = uploadCallback;
		this.holder = chatProgressHolder;
	}
	
	@Override
	public void run() {
		this.holder.progressBar.setVisibility(View.INVISIBLE);
		this.callback.owner.notifyDataSetChanged();
	}

}
