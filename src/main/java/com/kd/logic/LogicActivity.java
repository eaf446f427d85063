/*
 * Hosts the main screen as a sliding-menu activity, with HomePageFragment as content and
 * MineFragment in the behind frame. onCreate initialises the map SDK and prefs, then initFragments
 * adds both fragments, configures the menu and registers the chat-message and connectivity
 * receivers. Incoming chat broadcasts are consumed here, counted into a stored message number,
 * shown as tips on both fragments and matched against HomePageFragment.courierList by sender
 * mobile. onActivityResult chains gallery or camera picks into a crop, uploads the cropped head
 * image and forwards picked addresses to DistributionFragment. Static fields such as headBitmap
 * and activeFragment are visible to other classes.
 */
package com.kd.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.fragment.DistributionFragment;
import com.kd.logic.fragment.HomePageFragment;
import com.kd.logic.fragment.MineFragment;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.model.CourierInfo;
import com.kd.logic.net.ApiService;
import com.kd.logic.receiver.NetReceiver;
import com.kd.logic.slidingmenu.lib.SlidingFragmentActivity;
import com.kd.logic.slidingmenu.lib.SlidingMenu;
import com.aldelia.logic.utils.ActivityResultHandler;
import com.aldelia.logic.utils.BitmapFileUtil;
import com.aldelia.logic.utils.NotificationHelper;
import com.aldelia.logic.utils.PushMessageDispatcher;
import com.aldelia.logic.utils.RecentContactStore;
import com.aldelia.logic.utils.ScreenUtils;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.aldelia.logic.utils.ToastUtil;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * 内容页总的activity 嵌套内容需要碎片实现
 */
@SuppressLint("HandlerLeak")
public class LogicActivity extends SlidingFragmentActivity implements
		View.OnClickListener {

	/**
	 * Stat key used when reporting exceptions from incoming-message handling.
	 */
	private static final String KEY_EASEMOB_LOG = "logic_easemob";
	private static final String ACTION_EXIT_APP = "ExitApp";
	private static final String KEY_DATA = "data";
	private static final String KEY_HEAD = "head";
	/**
	 * Filled from the crop result before upload; static so other classes can read it.
	 */
	public static Bitmap headBitmap;
	/**
	 * Drives the back key. A HomePageFragment value enables double-press exit; any other value
	 * opens the menu instead. Set to homeFragment in registerReceivers.
	 */
	public static Fragment activeFragment;
	public static boolean isUpdateAvailable = false;
	public static boolean isNetworkReady = false;
	private static final String TEMP_PHOTO_NAME = "temp_photo.jpg";
	private SlidingMenu slidingMenu;
	private static final String EXTRA_MSG_ID = "msgid";
	/**
	 * Request codes matched in onActivityResult; codes 4 and 5 route a picked address to the
	 * receiver or the send address respectively.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CROP = 3;
	private static final int REQUEST_LOCATION = 4;
	private static final int REQUEST_LOCATION_EDIT = 5;
	private Fragment contentFragment;
	private HomePageFragment homeFragment;
	/**
	 * Holds the most recent transaction. getFragmentTransaction and commitHomeFragment each
	 * replace it with a freshly begun one.
	 */
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	private android.support.v4.app.FragmentManager fragmentManager;
	private File selectedFile;
	private File tempPhoto;
	private static final String KEY_MESSAGE_NUMBER = "messageNumber";
	private SharePrefsHelper prefs;
	EMMessage pendingMessage;
	private static final String KEY_FIRST_LAUNCH = "first";
	String messageNumber;
	HashMap<String, ReceiverInfo> userCache = new HashMap<String, ReceiverInfo>();
	private NetReceiver netReceiver;
	private static final String EXTRA_PUSH_OBJECT = "pushObject";
	private String pushObject;
	private static final String SEPARATOR = "&*&";
	private static final String KEY_CONTENT = "mContent";
	private static final String KEY_BACKGROUND_PUSH = "backgroupjpush";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logic);
		try {
			// Read before initFragments because registerReceivers dispatches this push payload.
			readPushObject();
			SDKInitializer.initialize(getApplicationContext());
			notificationHelper = NotificationHelper.getInstance(this);
			prefs = new SharePrefsHelper();
			SharePrefsHelper.putPref(this, KEY_FIRST_LAUNCH, true);
			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			initFragments(savedInstanceState);
		} catch (Exception e) {
			// Any setup exception is rethrown as a RuntimeException carrying only a localized
			// message, so activity creation fails.
			throw new RuntimeException(
					getString(R.string.application_error));
		}
	}

	private void readPushObject() {
		pushObject = getIntent().getStringExtra(EXTRA_PUSH_OBJECT);
	}

	MineFragment mineFragment;

	private void initFragments(Bundle savedInstanceState) {
		// 判断是否双侧滑
		if (findViewById(R.id.menu_frame) == null) {
			setBehindContentView(R.layout.menu_frame);
			getSlidingMenu().setSlidingEnabled(true);
			getSlidingMenu()
					.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		} else {
			// add a dummy view
			View v = new View(this);
			setBehindContentView(v);
			getSlidingMenu().setSlidingEnabled(false);
			getSlidingMenu().setTouchModeAbove(
					SlidingMenu.TOUCHMODE_NONE);
		}
		// set the Above View Fragment
		if (savedInstanceState != null) {
			// On recreation the saved fragment is restored, and homeFragment is then assigned only
			// when handleIncomingMessage casts it.
			contentFragment = getSupportFragmentManager()
					.getFragment(savedInstanceState, KEY_CONTENT);
		}
		if (contentFragment == null) {
			contentFragment = new HomePageFragment();
			homeFragment = (HomePageFragment) contentFragment;
		}
		// set the Contained Above Fragment
		fragmentTransaction.add(R.id.content_frame, contentFragment)
				.commit();
		fragmentTransaction.show(contentFragment);
		// set the Behind View Fragment
		if (mineFragment == null) {
			mineFragment = new MineFragment();
		}
		// A new transaction is begun for the menu fragment.
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.menu_frame, mineFragment)
				.commit();
		fragmentTransaction.show(mineFragment);
		// customize the SlidingMenu
		configureSlidingMenu();
		// register receivers
		registerReceivers();
	}

	private void configureSlidingMenu() {
		slidingMenu = getSlidingMenu();
		int screenWidth = ScreenUtils.getScreenWidth(this);
		// Leaves a third of the screen of content visible when the menu is open; on a 1080 px wide
		// screen the offset is 360 px.
		slidingMenu.setBehindOffset(screenWidth / 3);
		slidingMenu.setFadeEnabled(false);
		slidingMenu.setBehindScrollScale(0.25f);
		slidingMenu.setFadeDegree(0.25f);
		slidingMenu.setBackgroundImage(R.drawable.left_menu);
		slidingMenu.setBehindCanvasTransformer(new ScaleUpTransformer(this));
		slidingMenu
				.setAboveCanvasTransformer(new ScaleDownTransformer(this));
	}

	private MessageReceiver msgReceiver;

	/**
	 * Besides registering receivers, this sets activeFragment, initialises the result handler and
	 * dispatches any push payload received with the launching intent.
	 */
	private void registerReceivers() {
		activeFragment = homeFragment;
		ActivityResultHandler.init();
		if (pushObject != null) {
			PushMessageDispatcher.dispatchPush(getApplicationContext(),
					pushObject);
		}
		// 把消息广播接收器权限设高 以阻止其他广播接收
		msgReceiver = new MessageReceiver();
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance()
				.getNewMessageBroadcastAction());
		// Priority 3 puts this receiver ahead of lower-priority ones, so the abortBroadcast in
		// onReceive keeps the ordered broadcast from reaching them.
		intentFilter.setPriority(3);
		registerReceiver(msgReceiver, intentFilter);
		// Marks the chat SDK ready only after the message receiver is registered.
		EMChat.getInstance().setAppInited();
		netReceiver = new NetReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netReceiver, filter);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
	}

	private NotificationHelper notificationHelper;

	/**
	 * 消息广播接收类 主要用于接收网络消息...
	 */
	private class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, Intent intent) {
			NotificationHelper.notifyAlert();
			final String msgid = intent.getStringExtra(EXTRA_MSG_ID);
			EMMessage message = EMChatManager.getInstance().getMessage(msgid);
			abortBroadcast();
			handleIncomingMessage(message);
		}

	}

	/**
	 * The stored count is a string: empty or "0" becomes "1", and otherwise it is incremented, so
	 * "3" becomes "4". It is saved only when the sender matches a known courier. Tips show only
	 * while the content fragment is a HomePageFragment.
	 */
	private void handleIncomingMessage(EMMessage message) {
		try {
			pendingMessage = message;
			messageNumber = (String) SharePrefsHelper.getPref(this,
					KEY_MESSAGE_NUMBER, "");
			if (messageNumber.equals("") || messageNumber.equals("0")) {
				messageNumber = "1";
				if (contentFragment instanceof HomePageFragment) {
					homeFragment = (HomePageFragment) contentFragment;
					homeFragment.showMessageTip();
					mineFragment.showContactRedDot();
				}
			} else {
				messageNumber = String.valueOf(Integer.parseInt(messageNumber)
						+ 1);
				if (contentFragment instanceof HomePageFragment) {
					homeFragment = (HomePageFragment) contentFragment;
					homeFragment.showMessageTip();
					mineFragment.showContactRedDot();
				}
			}
			// Drops the first two characters of the sender id to get the mobile number; for
			// example "ab123" gives "123".
			String mobile = message.getFrom().substring(2, message.getFrom()
					.length());
			handleMessageNotification(mobile);
			homeFragment.onMessageReceived(message);
		} catch (Exception e) {
			// Exceptions are swallowed; about one in fifty is reported along with its message.
			if (new Random().nextInt(50) == 0) {
				ApiService.sendEcStat(KEY_EASEMOB_LOG, "0", e.getMessage());
			}
		}
	}

	void requestExpInfo(final String msgId, final String expId) {
		ApiService.getExpInfo(expId, new UserCacheCallback(LogicActivity.this,
				msgId));
	}

	/**
	 * Requests a square 200×200 PNG crop with return-data true, so the bitmap comes back in the
	 * "data" extra read by the REQUEST_CROP branch.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("outputFormat", "png");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * 获得事务
	 */
	public android.support.v4.app.FragmentTransaction getFragmentTransaction() {
		fragmentTransaction = fragmentManager.beginTransaction();
		return fragmentTransaction;
	}

	/**
	 * 提交homeFragment
	 */
	public void commitHomeFragment() {
		fragmentTransaction = fragmentManager.beginTransaction(); // 之后是直接提交..
		fragmentTransaction.show(homeFragment);
		fragmentTransaction.commit();
	}

	/**
	 * 用于获取homeFragment
	 */
	public HomePageFragment getHomeFragment() {
		return homeFragment;
	}

	/**
	 * 用于获取contentFragment
	 */
	public Fragment getCurrentFragment() {
		return contentFragment;
	}

	/**
	 * 用于设置contentFragment
	 */
	public void setCurrentFragment(Fragment fragment) {
		contentFragment = fragment;
	}

	/**
	 * 开启SlidingMenu
	 */
	public void openMenu() {
		slidingMenu.showMenu();
	}

	/**
	 * 关闭SlidingMenu
	 */
	public void closeMenu() {
		slidingMenu.showContent();
	}

	/**
	 * 用于监听SlidingMenu关闭的回调
	 */
	public void setOnMenuClosedListener(SlidingMenu.OnClosedListener listener) {
		slidingMenu.setOnClosedListener(listener);
	}

	/**
	 * 用于监听SlidingMenu开启的回调
	 */
	public void setOnMenuOpenedListener(SlidingMenu.OnOpenedListener listener) {
		slidingMenu.setOnOpenedListener(listener);
	}

	/**
	 * 显示我的mineFragment 使我的Tab成为选中状态
	 */
	public void showMineTab() {
		mineFragment.showQuery(true);
	}

	/**
	 * 隐藏我的tab 显示主页的tab
	 */
	public void hideMineTab() {
		mineFragment.showHomePage();
	}

	private long lastBackPressTime = 0;

	/**
	 * 返回键: 先关闭菜单, 在首页时连续按两次退出, 否则打开菜单
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// An open menu is closed first, and the key is consumed without further handling.
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
				return false;
			}
			if (activeFragment instanceof HomePageFragment) {
				long now = System.currentTimeMillis();
				long interval = now - lastBackPressTime;
				// The first press only toasts, because lastBackPressTime starts at 0; a second
				// press within 2000 ms broadcasts ExitApp. For example, presses at 10000 and 11500
				// ms give an interval of 1500, which triggers the exit.
				if (interval > 2000) {
					ToastUtil.showToast(LogicActivity.this,
							getString(R.string.again_press_exit),
							R.drawable.toast_face_normal);
					lastBackPressTime = now;
					return true;
				}
				Intent intent = new Intent();
				intent.setAction(ACTION_EXIT_APP);
				sendBroadcast(intent);
			} else {
				// Outside the home page the back key opens the menu rather than leaving.
				slidingMenu.showMenu();
				return false;
			}
			break;
		default:
			return super.onKeyUp(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_GALLERY && data != null) {
			// The gallery URI is cropped directly; selectedFile records the URI's string form.
			Uri uri = data.getData();
			selectedFile = new File(uri.toString());
			cropImage(uri);
		}
		// The camera photo is read from temp_photo.jpg in external storage; without a mounted SD
		// card only a toast is shown. A cancelled capture leaves no new photo to crop.
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			if (BitmapFileUtil.isSdCardMounted()) {
				tempPhoto = new File(Environment.getExternalStorageDirectory(),
						TEMP_PHOTO_NAME);
				selectedFile = tempPhoto;
				cropImage(Uri.fromFile(tempPhoto));
			} else {
				ToastUtil.showToast(this, getString(R.string.no_sd_card),
						R.drawable.toast_face_normal);
			}
		}
		if (requestCode == REQUEST_CROP) {
			try {
				// Any exception here, including when no data came back, is printed and the upload
				// is skipped.
				headBitmap = data.getParcelableExtra(KEY_DATA);
				File filePath = BitmapFileUtil.saveBitmap(KEY_HEAD,
						headBitmap);
				ApiService.uploadHead(filePath, new HeadUploadCallback(
						LogicActivity.this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Address results carry "address", "lat" and "long" extras, with coordinates defaulting to
		// 0. They apply only while the content is a DistributionFragment.
		if (requestCode == REQUEST_LOCATION && data != null) {
			if (data.hasExtra("address")) {
				String address = data.getStringExtra("address");
				double latitude = data.getDoubleExtra("lat", 0);
				double longitude = data.getDoubleExtra("long", 0);
				if (contentFragment instanceof DistributionFragment) {
					DistributionFragment distributionFragment = (DistributionFragment) contentFragment;
					distributionFragment.setReceiverAddress(address, latitude,
							longitude);
				}
			}
		}
		if (requestCode == REQUEST_LOCATION_EDIT && data != null) {
			if (data.hasExtra("address")) {
				String address = data.getStringExtra("address");
				double latitude = data.getDoubleExtra("lat", 0);
				double longitude = data.getDoubleExtra("long", 0);
				if (contentFragment instanceof DistributionFragment) {
					DistributionFragment distributionFragment = (DistributionFragment) contentFragment;
					distributionFragment.setSendAddress(address, latitude,
							longitude);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onDestroy() {
		// Drops fragment references and the static ImageLoader instance. The receivers are
		// unregistered inside a try, so a failure is only printed before super.onDestroy.
		homeFragment = null;
		mineFragment = null;
		ImageLoader.instance = null;
		try {
			unregisterReceiver(msgReceiver);
			unregisterReceiver(netReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private Handler pushHandler = new LogicMessageHandler(this);

	@Override
	protected void onResume() {
		// A non-empty stored push string is handed to pushHandler as message 1, delivered after
		// 3000 ms.
		String backgroundPush = (String) SharePrefsHelper.getPref(this,
				KEY_BACKGROUND_PUSH, "");
		if (!backgroundPush.equals("")) {
			Message msg = new Message();
			msg.obj = backgroundPush;
			msg.what = 1;
			pushHandler.sendMessageDelayed(msg, 3000);
		}

		com.umeng.analytics.MobclickAgent.onPageStart("首页");
		com.umeng.analytics.MobclickAgent.onResume(LogicActivity.this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		com.umeng.analytics.MobclickAgent.onPageEnd("首页");
		com.umeng.analytics.MobclickAgent.onPause(LogicActivity.this);
		super.onPause();
	}

	/**
	 * 收到消息后的handlemessage
	 */
	private void handleMessageNotification(String mobile) {
		// Scans the shared courier list for the sender's mobile. On a match it sets the courier's
		// number to 1, records a recent contact and persists messageNumber. If the list is empty,
		// or the loop ends with i equal to the size and so no match, delivery info is fetched from
		// the server instead.
		ArrayList<CourierInfo> courierArrayList = HomePageFragment.courierList;
		if (courierArrayList.size() != 0) {
			int i;
			for (i = 0; i < courierArrayList.size(); i++) {
				CourierInfo courier = courierArrayList.get(i);
				if (courier.getMobile().equals(mobile)) {
					courier.setNumber(1);
					RecentContactStore.recordRecentContact(this, courier, 1);
					SharePrefsHelper.putPref(this, KEY_MESSAGE_NUMBER,
							messageNumber);
					break;
				}
			}
			if (i >= courierArrayList.size()) {
				ApiService.refreshDeliveryInfo(mobile, new MessageCallback(
						this));
			}
		} else {
			ApiService.refreshDeliveryInfo(mobile, new MessageCallback(this));
		}
	}
}
