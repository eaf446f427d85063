/*
 * Shows a chat with one courier. The courier's mobile and name come from the intent, the mobile
 * keys a ChatFragment placed in the content area, and the header offers back and dial buttons.
 * Results of screens started from the chat are passed, with the fragment and the clipboard, to
 * ActivityResultHandler.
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

import com.kd.logic.fragment.ChatFragment;
import com.aldelia.logic.utils.ActivityResultHandler;

/**
 * 闪电取件订单 与接单快递员的聊天界面
 */
public class RapidChatActivity extends BaseActivity implements View.OnClickListener {
	/** 意图 extra：快递员手机号 */
	private static final String EXTRA_MOBILE = "mobile";
	/** 意图 extra：快递员姓名 */
	private static final String EXTRA_NAME = "name";
	/** 电话URL  */
	private static final String TEL_SCHEME = "tel:";
	// 聊天界面 Fragment
	private ChatFragment chatFragment;
	// 快递员 手机号 姓名
	private String mobile, name;
	// 返回 电话
	private LinearLayout backLayout, phoneLayout;
	// 标题
	private TextView titleText;
	// 系统剪贴板
	private ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rapid_chat);
		Intent intent = getIntent();
		mobile = intent.getStringExtra(EXTRA_MOBILE);
		name = intent.getStringExtra(EXTRA_NAME);
		// initViews reads mobile and name, so the extras must be loaded before it runs.
		initViews();
	}

	private void initViews() {
		// The keyboard stays hidden on entry, and the window resizes when the keyboard opens, so
		// the layout stays above it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		backLayout = (LinearLayout) findViewById(R.id.rapid_chat_back);
		phoneLayout = (LinearLayout) findViewById(R.id.rapid_chat_phone);
		titleText = (TextView) findViewById(R.id.rapid_chat_title);
		backLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		// name comes straight from the intent; a missing extra gives null, which shows as empty
		// text.
		titleText.setText(name);
		// Kept so it can be passed to ActivityResultHandler with each activity result.
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Created once. The same instance is passed to ActivityResultHandler, so results reach the
		// fragment that is on screen.
		chatFragment = new ChatFragment(mobile, 1);
		// replace removes any fragment already in the container before adding this one.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rapid_chat, chatFragment).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 交由工具类处理返回结果
		ActivityResultHandler.handleResult(this, requestCode, resultCode, data,
				chatFragment, clipboardManager);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rapid_chat_back:
			finish();
			break;
		case R.id.rapid_chat_phone:
			// ACTION_DIAL 只打开拨号界面
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(TEL_SCHEME + mobile)));
			break;
		default:
			break;
		}
	}
}
