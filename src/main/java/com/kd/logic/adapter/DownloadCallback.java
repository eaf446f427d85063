/*
 * Turns chat SDK download events into UI updates: success, error and progress each post a matching
 * Runnable to the adapter's activity with runOnUiThread. This keeps every change to the shared
 * holder's views on the UI thread.
 */
package com.kd.logic.adapter;

import com.easemob.EMCallBack;

class DownloadCallback implements EMCallBack {

	private final ChatAdapter.ChatProgressHolder holder;
	final ChatAdapter adapter;

	DownloadCallback(ChatAdapter adapter, ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.adapter = adapter;
		this.holder = chatProgressHolder;
	}

	@Override
	public void onSuccess() {
		this.adapter.activity.runOnUiThread(new DownloadDoneTask(this, this.holder));
	}

	@Override
	public void onError(int code, String error) {
		this.adapter.activity.runOnUiThread(new DownloadFailedTask(this, this.holder));
	}

	@Override
	public void onProgress(int progress, String status) {
		this.adapter.activity.runOnUiThread(new DownloadProgressTask(this, this.holder, progress));
	}
}
