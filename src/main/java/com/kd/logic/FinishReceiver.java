/*
 * Broadcast receiver that finishes the postage activity on any intent it receives, without reading
 * the intent's action or extras.
 */
package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
	final PostageActivity activity;

	FinishReceiver(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
