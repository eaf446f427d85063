// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// init keeps the application context; broadcasts of incoming messages wait until setAppInited.
package com.easemob.chat;

import android.content.Context;

import com.easemob.util.PathUtil;

public class EMChat {

	private static final EMChat instance = new EMChat();

	Context appContext;
	boolean appInited;

	private EMChat() {
	}

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		PathUtil.getInstance().initDirs(appContext);
	}

	/**
	 * The app's receivers are registered: broadcasts held back until now are sent.
	 */
	public void setAppInited() {
		appInited = true;
		EMChatManager.getInstance().sendPendingBroadcasts();
	}
}
