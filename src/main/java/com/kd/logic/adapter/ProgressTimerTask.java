/*
 * Timer tick that moves to the UI thread: each run posts a StatusCheckTask with the same holder,
 * message and timer. That task cancels the timer once the message reaches SUCCESS or FAIL, which
 * ends the polling.
 */
package com.kd.logic.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	private final ChatAdapter.ChatProgressHolder holder;

	private final EMMessage message;

	private final Timer timer;

	final ChatAdapter adapter;

	ProgressTimerTask(ChatAdapter adapter,
			ChatAdapter.ChatProgressHolder chatProgressHolder, EMMessage message,
			Timer timer) {
		this.adapter = adapter;
		this.holder = chatProgressHolder;
		this.message = message;
		this.timer = timer;
	}

	@Override
	public void run() {
		this.adapter.activity.runOnUiThread(new StatusCheckTask(this, holder,
				this.message, this.timer));
	}
}
