/*
 * When a chat notification is clicked, counts the click in shared preferences under messageNumber
 * and returns an intent for LogicActivity. The intent opens in a new task and is reused if
 * LogicActivity is already on top.
 */
package com.kd.logic;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;
import com.aldelia.logic.utils.NotificationHelper;
import com.aldelia.logic.utils.SharePrefsHelper;

class NotificationClickHandler implements OnNotificationClickListener {
	final MainApplication application;

	NotificationClickHandler(MainApplication app) {
		application = app;
	}

	@Override
	public Intent onNotificationClick(EMMessage message) {
		NotificationHelper.notifyAlert();
		Intent intent = new Intent(application.context, LogicActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		String messageNumber = (String) SharePrefsHelper.getPref(application.context, "messageNumber", "");
		// The count is stored as a string. An empty value or "0" restarts it at "1", and any other
		// value is parsed and incremented, so "4" becomes "5".
		if (messageNumber.equals("") || messageNumber.equals("0")) {
			messageNumber = "1";
		} else {
			messageNumber = (Integer.parseInt(messageNumber) + 1) + "";
		}
		SharePrefsHelper.putPref(application.context, "messageNumber", messageNumber);
		return intent;
	}
}
