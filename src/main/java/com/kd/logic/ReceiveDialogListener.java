/*
 * On confirm, opens the receiver detail screen when userCache holds info for the pending message's
 * id, and otherwise a chat with the message's sender. pendingMessage is read at click time, so if
 * it is replaced in the meantime the target changes.
 */
package com.kd.logic;

import android.content.DialogInterface;
import android.content.Intent;

import com.kd.logic.api.model.ReceiverInfo;

class ReceiveDialogListener implements DialogInterface.OnClickListener {
	final MessageCallback messageCallback;

	ReceiveDialogListener(MessageCallback messageCallback) {
		this.messageCallback = messageCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ReceiverInfo receiver = messageCallback.activity.userCache
				.get(messageCallback.activity.pendingMessage
						.getMsgId());
		Intent intent;
		if (receiver != null) {
			intent = new Intent(messageCallback.activity,
					ReceiveInfoDetailActivity.class);
			intent.putExtra("info", receiver);
		} else {
			intent = new Intent(messageCallback.activity,
					ChatActivity.class);
			intent.putExtra("userId",
					messageCallback.activity.pendingMessage.getFrom());
		}
		messageCallback.activity.startActivity(intent);
	}
}
