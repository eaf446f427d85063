/*
 * Drives the text of EnrollActivity's code button during a countdown: the seconds left on each
 * tick, then the get-code label at the end.
 */
package com.kd.logic;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final EnrollActivity activity;

	CodeCountDownTimer(EnrollActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds come from integer division, so 59999 ms left shows 59.
		activity.codeButton.setText(activity.getString(R.string.code_remaining)
				+ String.format("%s", millisUntilFinished / 1000)
				+ activity.getString(R.string.seconds));
	}

	@Override
	public void onFinish() {
		activity.codeButton.setText(activity.getString(R.string.get_ver_code));
	}
}
