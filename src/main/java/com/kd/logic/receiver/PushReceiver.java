/*
 * Sorts each custom push message into one of two paths. If the application reports itself in the
 * foreground, the message is dispatched now. Otherwise it is queued in shared preferences.
 */
package com.kd.logic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.aldelia.logic.utils.PushMessageDispatcher;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.MainApplication;

/**
 * Receives the push service's custom messages: while the app is in front each payload goes straight
 * to PushMessageDispatcher, whose screens open over the running home screen; otherwise the payload is
 * kept in "backgroupjpush" (several joined by "&*&"), which LogicActivity dispatches when it resumes.
 */
public class PushReceiver extends BroadcastReceiver {
	private static final String KEY_BACKGROUND_PUSH = "backgroupjpush";
	private static final String PUSH_SEPARATOR = "&*&";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other push broadcast action is ignored, so only custom-message broadcasts are
		// handled.
		if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			return;
		}
		String payload = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
		if (MainApplication.getInstance().isAppInForeground()) {
			PushMessageDispatcher.dispatchPush(context.getApplicationContext(), payload);
		} else {
			// Appends rather than overwrites. With "a" already stored and payload "b", the stored
			// value becomes "a&*&b". An empty store just takes the payload.
			String pending = (String) SharePrefsHelper.getPref(context, KEY_BACKGROUND_PUSH, "");
			SharePrefsHelper.putPref(context, KEY_BACKGROUND_PUSH,
					pending.equals("") ? payload : pending + PUSH_SEPARATOR + payload);
		}
	}
}
