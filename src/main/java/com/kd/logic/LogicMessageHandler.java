package com.kd.logic;

import android.os.Handler;
import android.os.Message;

import java.util.regex.Pattern;

import com.aldelia.logic.utils.PushMessageDispatcher;
import com.aldelia.logic.utils.SharePrefsHelper;

class LogicMessageHandler extends Handler {
	final LogicActivity activity;

	LogicMessageHandler(LogicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// Payloads are joined by the literal "&*&"; split takes a regular expression, so it is quoted.
			String[] messages = ((String) msg.obj).split(Pattern.quote("&*&"));
			for (String message : messages) {
				PushMessageDispatcher.dispatchPush(activity, message);
			}
			// Clears backgroupjpush once every part has been dispatched.
			SharePrefsHelper.putPref(activity, "backgroupjpush", "");
		}
	}
}
