// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// The groups the user is in. Nothing in this stand-in makes groups, so the list stays empty.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	private final List<EMGroup> groups = new ArrayList<EMGroup>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public List<EMGroup> getAllGroups() {
		return groups;
	}
}
