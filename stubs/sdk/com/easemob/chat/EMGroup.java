// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.chat;

public class EMGroup {

	private final String groupId;

	public EMGroup(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}
}
