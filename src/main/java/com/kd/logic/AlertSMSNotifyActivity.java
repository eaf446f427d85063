/*
 * Shows a message passed in the intent and sends it as a shipping SMS to a phone number the user
 * types, tied to the waybill number also passed in. sendSms checks the number locally before
 * calling ApiService.sendNewShippedSms with an SmsSendCallback.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.AppPrefs;

public class AlertSMSNotifyActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView send;
	private ImageView cancel;
	private TextView messageText;
	private EditText phone;
	private String message; // 发送的信息
	private String eid; // 运单号
	private static final String EXTRA_MSG = "msg";
	private static final String EXTRA_EXPNO = "expno";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_sms_dialog);
		getParameterFromIntent();// 接受传递过来的参数
		initViews();// 初始化控件
	}

	/**
	 * Both msg and expno are required; if either is missing, a parameter error toast is shown and
	 * the activity is finished.
	 */
	private void getParameterFromIntent() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_MSG) && intent.hasExtra(EXTRA_EXPNO)) {
			message = intent.getStringExtra(EXTRA_MSG);
			eid = intent.getStringExtra(EXTRA_EXPNO);
		} else {
			showToast(getString(R.string.para_anomaly),
					R.drawable.toast_face_cry);
			finish();
		}
	}

	private void initViews() {
		send = (ImageView) findViewById(R.id.alert_sms_send);
		cancel = (ImageView) findViewById(R.id.sms_cancel);
		messageText = (TextView) findViewById(R.id.alert_sms_message);
		phone = (EditText) findViewById(R.id.sms_phone);
		send.setOnClickListener(this);
		cancel.setOnClickListener(this);

		showMessage();
	}

	private void showMessage() {
		messageText.setText(message);
	}

	private void sendSms() {
		String phoneNum = phone.getText().toString().trim();
		// The number must match BaseActivity.isPhoneNumber; on failure the field is cleared and an
		// error toast is shown.
		if (!isPhoneNumber(phoneNum)) {
			phone.setText("");
			showToast(getString(R.string.phone_error),
					R.drawable.toast_face_cry);
		} else if (phoneNum.equals(AppPrefs.getUserInfo(this).getMobile())) {
			// 如果输入的是自己的手机,则提示
			phone.setText("");
			showToast(getString(R.string.sms_fail_to_me),
					R.drawable.toast_face_cry);
		} else {
			// Reached only for a valid number that differs from the mobile in the stored user
			// info.
			ApiService.sendNewShippedSms(phoneNum, eid,
					new SmsSendCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_cancel:
			finish();
			break;
		case R.id.alert_sms_send: // 发送短信
			sendSms();
			break;
		default:
			break;

		}

	}
}
