// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): local, no push server;
// not the real SDK. Alias and tags calls report success to their callback; the other calls do
// nothing, as no caller reads any push state.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

	/** Broadcast action of a custom message. */
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** Extra holding a custom message's text. */
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	/** Extra holding a custom message's extra fields (JSON). */
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	/** Extra holding a message's title. */
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void resumePush(Context context) {
	}

	public static void stopPush(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags,
			TagAliasCallback callback) {
		// Calls back at once with code 0 on the calling thread, whereas the real SDK answers
		// later, after reaching its server.
		callback.gotResult(0, alias, tags);
	}
}
