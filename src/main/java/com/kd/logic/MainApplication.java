/*
 * Process-wide Application object: onCreate stores itself in a static field, sets up the image
 * cache and, when the current process name can be found, configures the chat SDK with its own
 * notifications, sound and vibration off. It then starts push, registered under the logged-in
 * phone as alias. Username and password are written to the default SharedPreferences and mirrored
 * in fields, with getUsername loading lazily. logout signs out of chat, closes the database,
 * clears the stored password and drops the users map.
 */
package com.kd.logic;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMMessage;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.User;
import com.kd.logic.api.model.UserAccountInfo;
import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.DatabaseHelper;
import com.aldelia.logic.utils.NotificationHelper;

import java.util.List;
import java.util.Map;

public class MainApplication extends Application {

	public Context context;

	/**
	 * Set in onCreate, so getInstance returns null before the application is created.
	 */
	private static MainApplication instance;
	private static final String CACHE_DIR_USER = "kn_user";

	private Map<String, User> users;

	public final String usernameKey = "username";

	private static final String KEY_MESSAGE_NUMBER = "messageNumber";
	private static final String KEY_PASSWORD = "pwd";

	private NotificationHelper notificationHelper;

	private String username = null;
	private String password = null;

	private static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

	/**
	 * Starting value of ten mebibytes, replaced in initImageCache before the cache is built.
	 */
	private static int cacheSize = 1048576 * 10;
	private static int compressQuality = 100;

	public static String defaultText = "";

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		// Assigned before init so that code run during init can already reach getInstance().
		instance = this;
		init();
	}

	private void init() {
		notificationHelper = NotificationHelper.getInstance(getApplicationContext());
		initImageCache();
		String processAppName = getProcessName(android.os.Process.myPid());
		// 仅在取得当前进程名时初始化各SDK
		if (processAppName != null && !processAppName.equals("")) {
			// 1.初始化环信IM SDK
			EMChat.getInstance().init(context);
			EMChatOptions eMChatOptions = EMChatManager.getInstance().getChatOptions();
			eMChatOptions.setAcceptInvitationAlways(false);
			eMChatOptions.setNotificationEnable(false);
			eMChatOptions.setNoticeBySound(false);
			eMChatOptions.setNoticedByVibrate(false);
			eMChatOptions.setUseSpeaker(false);
			eMChatOptions.setOnNotificationClickListener(new NotificationClickHandler(this));
			eMChatOptions.setNotifyText(new MessageNotifyHandler(this));
			// 2.初始化极光推送SDK
			JPushInterface.setDebugMode(true);
			JPushInterface.init(this);
			UserAccountInfo config = getAppConfig();
			// The logged-in phone from AppPrefs becomes the push alias, with no tags;
			// PushTagAliasCallback receives the outcome.
			JPushInterface.setAliasAndTags(getApplicationContext(), config.getPhone(), null, new PushTagAliasCallback(this));
		}
	}

	private void initImageCache() {
		// 缓存初始化
		cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
		ImageLoader.getInstance().init(this, CACHE_DIR_USER, cacheSize, compressFormat,
				compressQuality, ImageLoader.StorageType.DISK);
	}

	public static MainApplication getInstance() {
		return instance;
	}

	public UserAccountInfo getAppConfig() {
		return AppPrefs.getLoginInfo(this.getApplicationContext());
	}

	public void setUsers(Map<String, User> users) {
		this.users = users;
	}

	public String getUsername() {
		// Loaded lazily from preferences; if no username was ever stored, this stays null and
		// preferences are read again on the next call.
		if (username == null) {
			username = PreferenceManager.getDefaultSharedPreferences(context)
					.getString(usernameKey, null);
		}
		return username;
	}

	public void setUsername(String username) {
		// The field changes only when the name is non-null and the commit succeeded, so the field
		// never disagrees with preferences.
		if (username != null &&
				PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(usernameKey, username).commit()) {
			this.username = username;
		}
	}

	public void setPassword(String pwd) {
		// Unlike setUsername, null is accepted here; logout passes null to clear the stored
		// password.
		if (PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(KEY_PASSWORD, pwd).commit()) {
			this.password = pwd;
		}
	}

	public void logout() {
		EMChatManager.getInstance().logout();
		DatabaseHelper.getInstance(context).closeDatabase();
		setPassword(null);
		setUsers(null);
	}

	private String getProcessName(int pid) {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
		// Returns the name of the entry whose pid matches; with no match the result is null and
		// init skips the SDKs.
		for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
			try {
				if (processInfo.pid == pid) {
					return processInfo.processName;
				}
			} catch (Exception e) {
				// 忽略，继续查找下一个进程
			}
		}
		return null;
	}

	/**
	 * 判断本应用是否处于前台
	 */
	public boolean isAppInForeground() {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(1);
		// With no running task the app counts as not in the foreground; otherwise the top task's
		// top activity package is compared, ignoring case.
		if (task.isEmpty()) {
			return false;
		}
		return task.get(0).topActivity.getPackageName().equalsIgnoreCase(
				context.getPackageName());
	}

	final void fetchUserInfo(final String username, final EMMessage message) {
		// Only the username is sent to refreshDeliveryInfo; OrderStatusCallback, which holds this
		// application, receives the reply.
		ApiService.refreshDeliveryInfo(username, new OrderStatusCallback(this));
	}

} // end of class MainApplication
