/*
 * Marks a chat message as acknowledged when an ack broadcast names its id and its sender's
 * conversation, then refreshes ChatFragment's list so the change shows.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class MessageAckReceiver extends BroadcastReceiver {
	final ChatFragment fragment;

	MessageAckReceiver(ChatFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msgId = intent.getStringExtra("msgid");
		String from = intent.getStringExtra("from");
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(from);
		if (conversation != null) {
			EMMessage msg = conversation.getMessage(msgId);
			if (msg != null)
				msg.isAcked = true;
		}
		// This stops an ordered broadcast from reaching lower-priority receivers. The adapter is
		// refreshed even when the message was not found.
		abortBroadcast();
		fragment.chatAdapter.notifyDataSetChanged();
	}
}
