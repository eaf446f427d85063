/*
 * Copies EnrollActivity.receivedSmsCode into the code field for any message it receives, running
 * on the looper of the thread that created the handler.
 */
package com.kd.logic;

import android.os.Handler;
import android.os.Message;

class EnrollHandler extends Handler {
	final EnrollActivity activity;

	EnrollHandler(EnrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.checkCodeEdit.setText(activity.receivedSmsCode);
	}
}
