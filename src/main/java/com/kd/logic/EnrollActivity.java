/*
 * Registration screen where the user enters a phone number, requests a six-digit SMS code, types
 * or receives it, has the server check it, and then registers with an optional referee number.
 * onCodeClick and requestSmsCode send the code request through EnrollCallback. A 60-second
 * CodeCountDownTimer that ticks each second is built once in bindViews and started by
 * startCountDown. An SMS broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, and extractSmsCode pulls the code out of a message text. Several fields are
 * package-visible, and the activity passes itself to every callback, timer, receiver, handler and
 * dialog listener it creates.
 */
package com.kd.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.DeviceIdUtil;
import com.aldelia.logic.utils.NetworkUtils;
import com.aldelia.logic.utils.ToastUtil;
import com.kd.logic.view.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账号注册页面
 */
@SuppressLint("HandlerLeak")
public class EnrollActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener {

	/**
	 * Matches exactly six digits with no digit directly before or after them, so "code 123456."
	 * yields 123456, while 1234567 yields nothing.
	 */
	private static final String SMS_CODE_PATTERN = "(?<!\\d)\\d{6}(?!\\d)";
	private static final String EXTRA_URL = "url";
	private static final String EXTRA_NAME = "name";
	private static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	private static final String EXTRA_PDUS = "pdus";
	private static final String ACTION_EXIT_APP = "ExitApp";
	private LinearLayout refereeLayout;
	private EditText phoneEdit, refereePhoneEdit;
	EditText checkCodeEdit;
	private TextView soundCodeText, agreementText;
	TextView codeButton, enrollButton;
	private Button refereeToggle;
	ImageView codeRightIcon;
	private ImageView agreementIcon;
	boolean enrollReady;
	/**
	 * Set only when a code request is sent for a valid number; verifySmsCode and submitRegister
	 * send this value, not the current text of the phone field.
	 */
	String phoneNumber;
	private CountDownTimer countDownTimer;
	boolean codeRequestPending = false;
	String receivedSmsCode;
	private IntentFilter smsFilter;
	private BroadcastReceiver smsReceiver;
	/**
	 * Starts true; each tap on the agreement icon flips it together with the icon's drawable.
	 */
	private boolean agreementSelected = true;
	/**
	 * Time of the last back press that showed the exit hint, in epoch milliseconds.
	 */
	private long lastBackTime = 0;
	Handler handler = new EnrollHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enroll);
		bindViews();
		registerSmsReceiver();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; without it the receiver would leak past the
		// activity.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	private void bindViews() {
		refereeLayout = (LinearLayout) findViewById(R.id.enroll_referee);
		phoneEdit = (EditText) findViewById(R.id.enroll_phone);
		checkCodeEdit = (EditText) findViewById(R.id.enroll_check_code);
		refereePhoneEdit = (EditText) findViewById(R.id.enroll_referee_phone);
		soundCodeText = (TextView) findViewById(R.id.enroll_sound_code);
		codeButton = (TextView) findViewById(R.id.enroll_code);
		enrollButton = (TextView) findViewById(R.id.enroll);
		agreementText = (TextView) findViewById(R.id.enroll_agreement_text);
		codeRightIcon = (ImageView) findViewById(R.id.enroll_code_right);
		agreementIcon = (ImageView) findViewById(R.id.enroll_agreement_icon);
		refereeToggle = (Button) findViewById(R.id.enroll_referee_visiable);
		agreementIcon.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		checkCodeEdit.addTextChangedListener(this);
		soundCodeText.setOnClickListener(this);
		enrollButton.setOnClickListener(this);
		refereeToggle.setOnClickListener(this);
		createCountDown();
	}

	private void createCountDown() {
		// Runs 60 seconds in total with a tick each second; it is built once, so every
		// startCountDown reuses this instance.
		countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
	}

	private void openAgreement() {
		Intent intent = new Intent(this, ServiceAgreementActivity.class);
		intent.putExtra(EXTRA_URL, ApiService.USER_AGREEMENT_URL);
		intent.putExtra(EXTRA_NAME, getString(R.string.user_agreement));
		startActivity(intent);
	}

	/**
	 * 验证码按钮事件
	 */
	private void onCodeClick() {
		// codeRequestPending blocks repeat requests once one has gone out. requestSmsCode sets it
		// back to false when the phone is empty or invalid, or while the countdown runs.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			if (codeRequestPending == false) {
				codeRequestPending = true;
				// Sends code type 0, which requestSmsCode turns into a string for the API.
				requestSmsCode(0);
			}
		} else {
			showToast(getString(R.string.network_anomaly), R.drawable.toast_face_cry);
		}
	}

	/**
	 * 请求短信验证码
	 */
	void requestSmsCode(final int codeType) {
		// A "秒" in the button text is taken to mean the countdown is showing, so no new request
		// goes out and the pending flag is cleared.
		if (!codeButton.getText().toString().contains("秒")) {
			String phone = phoneEdit.getText().toString().trim();
			// An empty or invalid number clears the field and shows the reason as a hint in the
			// hint_tips color instead of as a toast.
			if (TextUtils.isEmpty(phone) || phone.equals("")) {
				phoneEdit.setText("");
				phoneEdit.setHint(getString(R.string.scan_phone));
				phoneEdit
						.setHintTextColor(getResources().getColor(R.color.hint_tips));
				codeRequestPending = false;
				return;
			} else if (!isPhoneNumber(phone)) {
				phoneEdit.setText("");
				phoneEdit.setHint(getString(R.string.phone_error));
				phoneEdit
						.setHintTextColor(getResources().getColor(R.color.hint_tips));
				codeRequestPending = false;
			} else {
				phoneNumber = phone;
				// EnrollCallback receives the outcome; codeRequestPending stays true on this path,
				// so further taps are ignored until it is reset.
				ApiService.sendSmsCode(phone, codeType + "", new EnrollCallback(
						this));
			}
		} else {
			codeRequestPending = false;
		}
	}

	final void startCountDown() {
		countDownTimer.start();
	}

	/**
	 * 注册广播监听短信
	 */
	private void registerSmsReceiver() {
		smsFilter = new IntentFilter();
		smsFilter.addAction(ACTION_SMS_RECEIVED);
		// The highest int priority asks to receive the SMS broadcast ahead of lower-priority
		// receivers.
		smsFilter.setPriority(Integer.MAX_VALUE);
		smsReceiver = new SmsReceiver(this);
		registerReceiver(smsReceiver, smsFilter);
	}

	/**
	 * Returns null for null or empty text, for a message without the app's kuainiu string, or when
	 * no isolated six-digit run is found; otherwise it returns the first match.
	 */
	final String extractSmsCode(final String content) {
		String smsCode = null;
		if (!TextUtils.isEmpty(content)) {
			String kuaiNiu = getString(R.string.kuainiu);
			if (content.contains(kuaiNiu)) {
				Pattern p = Pattern.compile(SMS_CODE_PATTERN);
				Matcher m = p.matcher(content);
				if (m.find()) {
					smsCode = m.group();
				}
			}
		}
		return smsCode;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Verification starts whenever the text becomes exactly 6 characters, so each edit back to
		// six sends another check.
		String code = checkCodeEdit.getText().toString();
		if (code != null) {
			if (code.length() == 6)
				checkSmsInput();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Without a network a toast is shown and the typed code is not checked.
	 */
	private void checkSmsInput() {
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			verifySmsCode();
		} else {
			showToast(getString(R.string.network_anomaly), R.drawable.toast_face_cry);
		}
	}

	/**
	 * 验证短信验证码
	 */
	private void verifySmsCode() {
		if (TextUtils.isEmpty(checkCodeEdit.getText())) {
			checkCodeEdit.setText("");
			checkCodeEdit.setHint(getString(R.string.scan_sms_code));
			checkCodeEdit.setHintTextColor(getResources().getColor(
					R.color.hint_tips));
		} else {
			// Sends the stored phoneNumber together with the typed code; CodeCheckCallback gets
			// the answer.
			ApiService.checkSmsCode(phoneNumber, checkCodeEdit.getText()
					.toString(), new CodeCheckCallback(this));
		}
	}

	/**
	 * 提交用户注册信息
	 */
	public void submitRegister() {
		// Registration needs the agreement checked; the referee number may be empty, but if given
		// it must pass isPhoneNumber.
		if (!agreementSelected) {
			showToast(getString(R.string.agreement_register),
					R.drawable.toast_face_normal);
		} else if (agreementIcon.getBackground().equals(
				R.drawable.ad_agreement_unselect)) {
			showToast(getString(R.string.agreement_register),
					R.drawable.toast_face_normal);
		} else {
			String refereePhone = refereePhoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(refereePhone) || isPhoneNumber(refereePhone)) {
				// The device id is sent as the uuid, along with the stored phone number and the
				// referee number.
				String uuid = DeviceIdUtil.getDeviceId(this);
				ApiService.registerUser(phoneNumber, uuid, refereePhone,
						new RegisterCallback(this));
			} else {
				showToast(getString(R.string.phone_error), R.drawable.toast_face_cry);
			}
		}
	}

	/**
	 * 显示语音验证
	 */
	private void showSoundCodeDialog() {
		// Only tells the user about voice codes; the confirm tap goes to EnrollDialogListener, and
		// this method sends no request.
		MessageDialog dialog = new MessageDialog(this, R.style.Transparent);
		dialog.show();
		dialog.setTitleText(getString(R.string.sound_code));
		dialog.setMessage(getString(R.string.sound_code_phone));
		dialog.setConfirmText(getString(R.string.know));
		dialog.setOnConfirmListener(new EnrollDialogListener(this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			long currentTime = System.currentTimeMillis();
			// A first back press, or one more than 2000 ms after the last, shows the exit hint and
			// consumes the key. A second press within that window broadcasts ExitApp and then
			// falls through to the default case, so super.onKeyUp also handles it.
			if (currentTime - lastBackTime > 2000) {
				ToastUtil.showToast(this, getString(R.string.again_press_exit),
						R.drawable.toast_face_normal);
				lastBackTime = currentTime;
				result = true;
				break;
			} else {
				Intent intent = new Intent();
				intent.setAction(ACTION_EXIT_APP);
				sendBroadcast(intent);
			}
		default:
			result = super.onKeyUp(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enroll_referee_visiable:
			if (refereeLayout.getVisibility() == View.VISIBLE)
				refereeLayout.setVisibility(View.GONE);
			else
				refereeLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.enroll_code:
			onCodeClick();
			break;
		case R.id.enroll_agreement_icon:
			if (agreementSelected == true) {
				agreementIcon
						.setBackgroundResource(R.drawable.ad_agreement_unselect);
				agreementSelected = false;
			} else {
				agreementIcon
						.setBackgroundResource(R.drawable.ad_agreement_select);
				agreementSelected = true;
			}
			break;
		case R.id.enroll_agreement_text:
			openAgreement();
			break;
		case R.id.enroll_sound_code:
			showSoundCodeDialog();
			break;
		case R.id.enroll:
			// Registration is submitted only once enrollReady is true; otherwise the tap does
			// nothing.
			if (enrollReady) {
				submitRegister();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session and page tracking under "注册"; onPause ends both.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("注册");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("注册");
	}

}
