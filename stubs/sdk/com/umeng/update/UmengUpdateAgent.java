// Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent): local, no update server;
// not the real SDK. The update check always reports "no update" (status 1) to the listener.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	static final int NO_UPDATE = 1;

	private static UmengUpdateListener listener;

	/**
	 * Checks for an update. The answer comes later on the main thread, as the callers set the
	 * listener right after starting the check.
	 */
	public static void update(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				UmengUpdateListener l = listener;
				if (l != null) {
					l.onUpdateReturned(NO_UPDATE, null);
				}
			}
		});
	}

	public static void setUpdateListener(UmengUpdateListener l) {
		listener = l;
	}

	/** Shows the update dialog; with no update server there is never an update to show. */
	public static void showUpdateDialog(Context context, UpdateResponse info) {
	}
}
