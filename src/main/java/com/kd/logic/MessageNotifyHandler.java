/*
 * Supplies notification text to the chat SDK: a sender line for a single message, a courier text
 * for the latest-message summary, and a fixed app title. The summary callback also starts a
 * user-info fetch for the sender. The title callback plays an alert first.
 */
package com.kd.logic;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.aldelia.logic.utils.NotificationHelper;

class MessageNotifyHandler implements OnMessageNotifyListener {
	final MainApplication application;

	MessageNotifyHandler(MainApplication app) {
		application = app;
	}

	@Override
	public String onNewMessageNotify(EMMessage message) {
		// The text is built as the your_friend string, then the sender id, then the
		// send_one_message string.
		return new StringBuilder(String.valueOf(application.getString(R.string.your_friend))).append(message.getFrom()).append(application.getString(R.string.send_one_message)).toString();
	}

	@Override
	public String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
		// The first two characters of the sender id are dropped before the lookup. For example, a
		// sender of "ab123" is fetched as "123".
		application.fetchUserInfo(message.getFrom().substring(2, message.getFrom().length()), message);
		return application.getString(R.string.courier_send_new_message);
	}

	@Override
	public String onSetNotificationTitle(EMMessage message) {
		try {
			// Alert failures are only printed, so a title is still returned.
			NotificationHelper.notifyAlert();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return application.getString(R.string.kuainiu);
	}

	@Override
	public int onSetSmallIcon(EMMessage message) {
		return 0;
	}
}
