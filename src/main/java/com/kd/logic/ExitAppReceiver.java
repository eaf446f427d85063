/*
 * Closes the activity it was built with whenever a broadcast reaches it.
 */
package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The "ExitApp" broadcast of a double back press closes every open BaseActivity.
 */
class ExitAppReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	ExitAppReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is not inspected, so the filter used at registration alone decides which
		// broadcasts close the screen.
		activity.finish();
	}
}
