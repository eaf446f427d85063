// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// The message store is EMChatManager's in-memory conversations, so the "database" updates those.
package com.easemob.chat;

public class EMChatDB {

	private static final EMChatDB instance = new EMChatDB();

	public static EMChatDB getInstance() {
		return instance;
	}

	public void updateMessageAck(String msgId, boolean isAcked) {
		EMMessage message = EMChatManager.getInstance().getMessage(msgId);
		if (message != null) {
			message.isAcked = isAcked;
		}
	}
}
