/*
 * Opens a chat with one courier: reads the courier id and serialized CourierInfo from the
 * launching intent, fills the header with name, avatar and express company, and hosts a
 * ChatFragment for the conversation itself. On setup it marks the contact read and moves that
 * contact to the end of the recent-contacts list kept in shared preferences, then broadcasts so
 * other screens can refresh. The header buttons go back, open the dialer, or open the postage
 * screen with this courier. Activity results go to a helper together with the fragment and
 * clipboard, which setupChat must already have created.
 */
package com.kd.logic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.cache.ImageLoader;
import com.kd.logic.fragment.ChatFragment;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.ActivityResultHandler;
import com.aldelia.logic.utils.ExpressCompanyNames;
import com.aldelia.logic.utils.RecentContactStore;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.view.CircleImageView;

/**
 * 聊天界面
 */

public class ChatActivity extends BaseActivity implements View.OnClickListener {
	/** 最近联系人 分隔符 */
	private static final String RECENT_SEPARATOR = "##&";
	/** 意图 extra：聊天对象 id */
	private static final String EXTRA_USER_ID = "userId";
	/** 意图 extra：聊天对象 信息 */
	private static final String EXTRA_INFO = "info";
	/** 电话URL  */
	private static final String TEL_SCHEME = "tel:";
	/** 意图 extra key*/
	private static final String EXTRA_COURIER = "courier";
	private static final String EXTRA_RAPID = "rapid";
	private static final String EXTRA_IS_DIST = "isDist";
	// 最近联系人集合 字符串 Key
	private static final String PREF_RECENT_CONTACTS = "recentContacts";
	// 最近联系人 更新广播
	private static final String ACTION_ADD_CONTACT = "addContact";
	// 聊天界面 Fragment
	private ChatFragment chatFragment;
	// 快递员 id
	private String contactUserId;
	// 快递员 信息
	private CourierInfo userInfo;
	// 头像
	private CircleImageView chatHeadImage;
	// 标题、姓名、快递公司
	private TextView chatTitle, chatName, chatInfo;
	// 返回 电话
	private LinearLayout chatBack, chatPhone;
	// 发件
	private TextView chatPay;
	// Fragment 管理器
	private android.support.v4.app.FragmentManager fragmentManager;
	// Fragment 事务管理器
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	// 系统剪贴板
	private ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// If the extras are missing, finish() does not end onCreate, so initViews still runs;
		// setupChat's null check on userInfo then stops before any field of it is read.
		loadExtras();
		initViews();
	}

	/**
	 * 获取上一个界面传递的 用户 id 和用户信息
	 */
	private void loadExtras() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_USER_ID) && intent.hasExtra(EXTRA_INFO)) {
			contactUserId = intent.getStringExtra(EXTRA_USER_ID);
			userInfo = (CourierInfo) intent.getSerializableExtra(EXTRA_INFO);
		} else {
			showToast(getString(R.string.para_anomaly), R.drawable.toast_face_cry);
			finish();
		}
	}

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// Keeps the soft keyboard closed when the screen opens, and resizes the window rather than
		// panning it once the keyboard appears.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	protected void initViews() {
		hideKeyboard();
		chatBack = (LinearLayout) findViewById(R.id.chat_back);
		chatPhone = (LinearLayout) findViewById(R.id.chat_phone);
		chatTitle = (TextView) findViewById(R.id.chat_title);
		chatName = (TextView) findViewById(R.id.chat_name);
		chatInfo = (TextView) findViewById(R.id.chat_info);
		chatPay = (TextView) findViewById(R.id.chat_pay);
		chatHeadImage = (CircleImageView) findViewById(R.id.chat_headimage);
		chatBack.setOnClickListener(this);
		chatPhone.setOnClickListener(this);
		chatPay.setOnClickListener(this);
		setupChat();
	}

	/**
	 * 设置聊天
	 */
	private void setupChat() {
		if (userInfo != null) {
			chatTitle.setText(userInfo.getMinfo().getName());
			ImageLoader.getInstance().displayImage(userInfo.getMobile(), chatHeadImage,
					R.drawable.default_avatar, false);
			chatName.setText(userInfo.getMinfo().getName());
			// expId is 1-based: an expId of 1 reads fullNames[0], while 0 or a value above the
			// array length throws an index exception.
			chatInfo.setText(ExpressCompanyNames.fullNames[userInfo.getMinfo()
					.getExpId() - 1]);
			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			chatFragment = new ChatFragment(userInfo.getMobile(), 1);
			fragmentTransaction.add(R.id.chat_content, chatFragment).commit();
		} else {
			showToast(getString(R.string.userinfo_error_refresh_map),
					R.drawable.toast_face_cry);
			finish();
			return;
		}
		// The clipboard is obtained only on the success path, after the fragment is added;
		// onActivityResult passes both of them to the result handler.
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		RecentContactStore.markRead(this, userInfo);
		saveRecentContact();
	}


	private void dialPhone() {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse(TEL_SCHEME + userInfo.getMobile()));
		startActivity(intent);
	}

	/**
	 * 打开发件界面
	 */
	private void openPostage() {
		Intent intent = new Intent(this, PostageActivity.class);
		intent.putExtra(EXTRA_COURIER, userInfo);
		intent.putExtra(EXTRA_RAPID, false);
		intent.putExtra(EXTRA_IS_DIST, false);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 交由工具类处理返回结果
		ActivityResultHandler.handleResult(this, requestCode, resultCode, data,
				chatFragment, clipboardManager);
	}

	/**
	 * 保存最近联系人
	 */
	private void saveRecentContact() {
		// The stored value is one string of entries joined by "##&". Entries containing the
		// courier's mobile are pulled out and re-appended at the end, the others keep their order,
		// and empty pieces are dropped. Example with mobile M: "A##&BM##&C" gives newContact
		// "A##&C" and moveContact "BM", stored as "A##&C##&BM". An empty preference splits to one
		// empty piece and is stored back as empty; an entry not yet present is not added here.
		String recentContact = (String) SharePrefsHelper.getPref(this,
				PREF_RECENT_CONTACTS, "");
		String newContact = "";
		String moveContact = "";
		String[] contacts = recentContact.split(RECENT_SEPARATOR);
		for (int i = 0; i < contacts.length; i++) {
			// This is a substring match, so an entry containing the mobile anywhere in it counts.
			if (contacts[i].contains(userInfo.getMobile())) {
				moveContact += contacts[i];
			} else if (!contacts[i].equals("")) {
				newContact += (newContact.equals("") ? "" : RECENT_SEPARATOR) + contacts[i];
			}
		}
		if (newContact.equals("")) {
			if (moveContact.equals("")) {
				newContact = "";
			} else {
				newContact = moveContact;
			}
		} else {
			if (moveContact.equals("")) {
				newContact = newContact;
			} else {
				newContact = newContact + RECENT_SEPARATOR + moveContact;
			}
		}
		SharePrefsHelper
				.putPref(this, PREF_RECENT_CONTACTS, newContact);
		// The addContact broadcast carries no extras; receivers have to reread the preference.
		Intent intent = new Intent();
		intent.setAction(ACTION_ADD_CONTACT);
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chat_back:
			finish();
			break;
		case R.id.chat_phone:
			dialPhone();
			break;
		case R.id.chat_pay:
			openPostage();
			break;
		}
	}

}
