/*
 * Callback for MessageStore: receives the affected group and its index when a group is created or
 * grows, and declares per-message add and update callbacks.
 */
package com.aldelia.logic.utils;

import com.kd.logic.api.model.ReceiverInfo;

import java.util.List;

public interface MessageGroupListener {
	void onGroupChanged(List<ReceiverInfo> group,int groupIndex);
	void onGroupAdded(List<ReceiverInfo> group,int groupIndex);
	void onMessageAdded(ReceiverInfo message);
	void onMessageUpdated(ReceiverInfo message);
}
