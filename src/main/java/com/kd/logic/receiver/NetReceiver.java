/*
 * Each broadcast it receives, whatever its action, recomputes network availability and stores the
 * result in the static LogicActivity.isNetworkReady flag, overwriting the previous value.
 */
package com.kd.logic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldelia.logic.utils.NetworkUtils;
import com.kd.logic.LogicActivity;

/**
 * Keeps LogicActivity.isNetworkReady in step with connectivity changes.
 */
public class NetReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogicActivity.isNetworkReady = NetworkUtils.isNetworkAvailable(context);
	}
}
