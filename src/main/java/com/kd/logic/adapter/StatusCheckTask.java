/*
 * Status check posted on each timer tick by ProgressTimerTask.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

import java.util.Timer;

class StatusCheckTask implements Runnable {
	private final ChatAdapter.ChatProgressHolder holder;
	private final EMMessage message;
	private final Timer timer;
	final ProgressTimerTask task;

	StatusCheckTask(ProgressTimerTask timerTask, ChatAdapter.ChatProgressHolder chatProgressHolder,
			EMMessage message, Timer timer) {
		this.task = timerTask;
		this.holder = chatProgressHolder;
		this.message = message;
		this.timer = timer;
	}

	@Override
	public void run() {
		// The bar is made visible on every tick, so it stays up while the status is neither
		// SUCCESS nor FAIL; either final status hides it again in the same run and cancels the
		// timer, which stops further ticks.
		this.holder.progressBar.setVisibility(View.VISIBLE);
		if (this.message.status == EMMessage.Status.SUCCESS) {
			this.holder.progressBar.setVisibility(View.INVISIBLE);
			this.timer.cancel();
		} else if (this.message.status == EMMessage.Status.FAIL) {
			this.holder.progressBar.setVisibility(View.INVISIBLE);
			this.holder.errorIcon.setVisibility(View.VISIBLE);
			this.timer.cancel();
		}
	}
}
