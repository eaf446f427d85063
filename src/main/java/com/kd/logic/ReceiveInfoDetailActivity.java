/*
 * Shows one waybill from the intent together with its courier, and switches a body container
 * between a chat with the courier and the waybill's logistics. loadExtras must succeed before any
 * view is set up; initViews then fills the header and opens the chat tab first. chatShowing
 * records which tab is in the container. chatFragment is set only while the chat is shown, so
 * activity results reach ActivityResultHandler with the live chat or with null.
 */
package com.kd.logic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.fragment.ChatFragment;
import com.kd.logic.fragment.LogisticsFragment;
import com.aldelia.logic.utils.ActivityResultHandler;
import com.kd.logic.view.CircleImageView;

/**
 * 配送中(状态 4)的运单详情: 收件地址、运单号、派件快递员, 以及 会话 / 物流 两个标签页
 */
public class ReceiveInfoDetailActivity extends BaseActivity implements View.OnClickListener {
	/** 意图 extra：运单信息 */
	private static final String EXTRA_INFO = "info";
	/** 意图 extra：聊天类型 */
	private static final String EXTRA_CHAT_TYPE = "chatType";
	/** 电话URL  */
	private static final String TEL_SCHEME = "tel:";
	// 运单
	private ReceiverInfo receiverInfo;
	// 聊天类型, 默认单聊
	private int chatType = 1;
	// 快递员手机号
	private String courierMobile;
	// 返回 电话
	private LinearLayout backLayout, phoneLayout;
	// 头像
	private CircleImageView avatarView;
	// 快递员 与 运单信息
	private TextView nameText, infoText;
	// 会话 物流 标签
	private TextView chatTab, logisticsTab;
	// 标签下划线
	private View chatLine, logisticsLine;
	// 会话 Fragment
	private ChatFragment chatFragment;
	// 当前是否为会话页
	private boolean chatShowing;
	private FragmentManager fragmentManager;
	// 系统剪贴板
	private ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// When the extra is missing, loadExtras has already called finish and initViews is
		// skipped, because every view method reads receiverInfo.
		if (loadExtras()) {
			initViews();
		}
	}

	/**
	 * 获取上一个界面传递的运单和聊天类型
	 */
	private boolean loadExtras() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_INFO)) {
			receiverInfo = (ReceiverInfo) intent.getSerializableExtra(EXTRA_INFO);
			// Defaults to 1 when the extra is absent, the same as the field's initial value.
			chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, 1);
			// The courier mobile is used later as the avatar key, the chat partner and the dial
			// number.
			courierMobile = receiverInfo.getToemobile();
			return true;
		}
		// finish does not stop onCreate, so the false result is what keeps the rest of the setup
		// from running.
		showToast(getString(R.string.para_anomaly), R.drawable.toast_face_cry);
		finish();
		return false;
	}

	private void initViews() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		backLayout = (LinearLayout) findViewById(R.id.back);
		phoneLayout = (LinearLayout) findViewById(R.id.phone);
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		nameText = (TextView) findViewById(R.id.ename);
		infoText = (TextView) findViewById(R.id.text1);
		chatTab = (TextView) findViewById(R.id.details_huihua);
		logisticsTab = (TextView) findViewById(R.id.details_wuliu);
		chatLine = findViewById(R.id.details_huihua_bg);
		logisticsLine = findViewById(R.id.details_wuliu_bg);
		backLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		chatTab.setOnClickListener(this);
		logisticsTab.setOnClickListener(this);
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		fragmentManager = getSupportFragmentManager();
		bindData();
		// The chat tab opens first; chatShowing starts false, so this call gets past its guard.
		showChat();
	}

	/**
	 * 快递员姓名、公司、头像 与 运单号、收件地址
	 */
	private void bindData() {
		// Without courier info, the name line keeps its layout text; the name and the company are
		// joined with two spaces.
		if (receiverInfo.getEInfo() != null) {
			nameText.setText(new StringBuilder(String.valueOf(receiverInfo.getEInfo().getName()))
					.append("  ").append(receiverInfo.getEInfo().getCompany()).toString());
		}
		ImageLoader.getInstance().displayImage(courierMobile, avatarView, R.drawable.moren, false);
		// The waybill id and the receiving address are likewise joined with two spaces.
		infoText.setText(new StringBuilder(String.valueOf(receiverInfo.getEid()))
				.append("  ").append(receiverInfo.getToaddress()).toString());
	}

	/**
	 * 会话页: 与快递员聊天
	 */
	private void showChat() {
		// A tap on the tab already shown returns here, so its fragment is not rebuilt.
		if (chatShowing) {
			return;
		}
		chatShowing = true;
		selectTab(chatTab, chatLine, logisticsTab, logisticsLine);
		// A new ChatFragment is made each time the chat tab is reopened, because the previous one
		// was dropped when logistics was shown.
		chatFragment = new ChatFragment(courierMobile, chatType);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.details_body, chatFragment);
		transaction.commit();
	}

	/**
	 * 物流页: 运单的物流信息
	 */
	private void showLogistics() {
		if (!chatShowing) {
			return;
		}
		chatShowing = false;
		// Cleared so that onActivityResult does not pass a chat fragment that is no longer in the
		// container.
		chatFragment = null;
		selectTab(logisticsTab, logisticsLine, chatTab, chatLine);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The logistics fragment is also rebuilt on every switch, from the same receiverInfo.
		transaction.replace(R.id.details_body, new LogisticsFragment(receiverInfo));
		transaction.commit();
	}

	/**
	 * Colours the chosen tab and shows its underline, and greys the other tab. The other underline
	 * is made INVISIBLE rather than GONE, so the tab row keeps its layout.
	 */
	private void selectTab(TextView selected, View selectedLine, TextView other, View otherLine) {
		selected.setTextColor(getResources().getColor(R.color.wuliu_select1));
		other.setTextColor(getResources().getColor(R.color.wuliu_unselect));
		selectedLine.setVisibility(View.VISIBLE);
		otherLine.setVisibility(View.INVISIBLE);
	}

	/**
	 * ACTION_DIAL 只打开拨号界面
	 */
	private void dialPhone() {
		// Uses the mobile read from the waybill, not a separate extra.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(TEL_SCHEME + courierMobile));
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 会话页启动的界面(菜单、拍照、位置等)的结果交给聊天
		ActivityResultHandler.handleResult(this, requestCode, resultCode, data,
				chatFragment, clipboardManager);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.phone:
			dialPhone();
			break;
		case R.id.details_huihua:
			showChat();
			break;
		case R.id.details_wuliu:
			showLogistics();
			break;
		default:
			break;
		}
	}
}
