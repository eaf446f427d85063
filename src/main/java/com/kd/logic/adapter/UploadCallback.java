/*
 * Upload listener that posts its UI work: success queues RefreshProgressTask, which hides the bar
 * and refreshes the list; error queues HideProgressTask, which only hides the bar. Progress
 * reports are dropped.
 */
package com.kd.logic.adapter;

import com.easemob.EMCallBack;

class UploadCallback implements EMCallBack{

	private final ChatAdapter.ChatProgressHolder holder;

	final ChatAdapter owner;

	UploadCallback(final ChatAdapter adapter, ChatAdapter.ChatProgressHolder chatProgressHolder) {
		this.owner = adapter;
		this.holder = chatProgressHolder;
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {

		owner.activity.runOnUiThread(new RefreshProgressTask(this,
				this.holder));
	}

	@Override
	public void onError(int code, String error) {

		owner.activity.runOnUiThread(new HideProgressTask(this, this.holder));
	}

}
