package com.kd.logic;

import android.os.Handler;
import android.os.Message;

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
			// split takes a regular expression, so "&*&" splits on every run of one or more '&'.
			String[] messages = ((String) msg.obj).split("&*&");
			for (String message : messages) {
				PushMessageDispatcher.dispatchPush(activity, message);
			}
			// Clears backgroupjpush once every part has been dispatched.
			SharePrefsHelper.putPref(activity, "backgroupjpush", "");
		}
	}
}
