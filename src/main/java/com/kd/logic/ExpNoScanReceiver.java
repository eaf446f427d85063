/*
 * Hands the "result" string extra of any broadcast it receives to PostageActivity.setExpNo. The
 * intent's action is not checked, so the registration filter decides what arrives.
 */
package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExpNoScanReceiver extends BroadcastReceiver {
	final PostageActivity activity;

	ExpNoScanReceiver(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The "result" extra goes to setExpNo; if it is absent, null is passed.
		String expNo = intent.getStringExtra("result");
		activity.setExpNo(expNo);
	}
}
