/*
 * Rating screen shown after an order is completed. It needs the order id, the express number, the
 * title and the payment flag as extras, and otherwise shows a toast and closes. The three reason
 * rows toggle check images, and their state is read back by comparing background drawables. Send
 * gathers the star score, the checked reasons as a comma list and an optional phone number, checks
 * them, and posts the rating through ApiService with CompleteOrderCallback. Back sends the
 * "showCoupon" broadcast and then closes.
 */
package com.kd.logic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kd.logic.net.ApiService;
import com.aldelia.logic.utils.AppPrefs;

/**
 * 订单完成后的评价界面
 */
public class CompleteOrderActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * These codes are the values joined into the reasons string by buildReasons.
	 */
	private static final int REASON_ONE = 1;
	private static final int REASON_TWO = 2;
	private static final int REASON_THREE = 3;

	private static final String EXTRA_ORDER_ID = "orderid";
	private static final String EXTRA_EXP_NO = "expno";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_IS_XXPAY = "isXxpay";
	private static final String EXTRA_SHOW_COUPON = "showCoupon";

	private String title;
	private String expNo;
	private Long orderId;
	boolean isXxpay;

	private LinearLayout backLayout;

	private RelativeLayout reasonOneLayout;
	private RelativeLayout reasonTwoLayout;
	private RelativeLayout reasonThreeLayout;

	private ImageView reasonOneCheck;
	private ImageView reasonTwoCheck;
	private ImageView reasonThreeCheck;

	private TextView tipsView;
	private TextView sendView;

	private EditText phoneEdit;

	private RatingBar ratingBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notify_friend);
		readIntent();
		// readIntent may already have called finish; skipping initViews then avoids showTitle
		// calling equals on a null title.
		if (!isFinishing())
			initViews();
	}

	private void readIntent() {
		Intent intent = getIntent();
		// All four extras must be present, or the screen closes without reading any of them.
		if (intent.hasExtra(EXTRA_ORDER_ID) && intent.hasExtra(EXTRA_EXP_NO)
				&& intent.hasExtra(EXTRA_TITLE)
				&& intent.hasExtra(EXTRA_IS_XXPAY)) {
			orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0);
			expNo = intent.getStringExtra(EXTRA_EXP_NO);
			title = intent.getStringExtra(EXTRA_TITLE);
			isXxpay = intent.getBooleanExtra(EXTRA_IS_XXPAY, false);
		} else {
			showToast(getString(R.string.para_anomaly),
					R.drawable.toast_face_cry);
			finish();
		}
	}

	private void initViews() {
		setInputMode();
		reasonOneLayout = (RelativeLayout) findViewById(R.id.eval_reason_one);
		reasonTwoLayout = (RelativeLayout) findViewById(R.id.eval_reason_two);
		reasonThreeLayout = (RelativeLayout) findViewById(R.id.eval_reason_three);

		backLayout = (LinearLayout) findViewById(R.id.eval_back);
		reasonOneCheck = (ImageView) findViewById(R.id.eval_reason_one_pic);
		reasonTwoCheck = (ImageView) findViewById(R.id.eval_reason_two_pic);
		reasonThreeCheck = (ImageView) findViewById(R.id.eval_reason_three_pic);
		sendView = (TextView) findViewById(R.id.eval_send);
		tipsView = (TextView) findViewById(R.id.eval_tips);
		phoneEdit = (EditText) findViewById(R.id.eval_phone);
		ratingBar = (RatingBar) findViewById(R.id.eval_rating);

		reasonOneLayout.setOnClickListener(this);
		reasonTwoLayout.setOnClickListener(this);
		reasonThreeLayout.setOnClickListener(this);

		backLayout.setOnClickListener(this);
		sendView.setOnClickListener(this);
		showTitle();
	}

	private void setInputMode() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	private void showTitle() {
		// An empty title falls back to the complete_order string resource.
		tipsView.setText(!title.equals("") ? title
				: getString(R.string.complete_order));
	}
	/**
	 * 提交评价
	 */
	private void submitEvaluation() {
		// The cast drops the fraction, so a rating of 3.5 is sent as 3.
		int score = (int) ratingBar.getRating(); // 评价分数
		String reasons = buildReasons();  // 勾选的原因
		String telephone = phoneEdit.getText().toString().trim();
		// An empty phone number is allowed; a non-empty one that fails isPhoneNumber clears the
		// field and stops the send.
		if (!telephone.equals("") && !isPhoneNumber(telephone)) {
			showToast(getString(R.string.phone_error),
					R.drawable.toast_face_cry);
			phoneEdit.setText("");
			return;
		} else {
			// A number equal to the logged-in user's own phone, ignoring case, is refused; an
			// empty entry is refused here only when the stored phone is also empty.
			if (telephone.equalsIgnoreCase(AppPrefs.getLoginInfo(this).getPhone())) {
				showToast(getString(R.string.sms_fail_to_me),
						R.drawable.toast_face_cry);
				phoneEdit.setText("");
				return;
			}
			ApiService.evaluateLightning(orderId, score, reasons, telephone,
					expNo, new CompleteOrderCallback(this));
		}
	}

	/**
	 * 根据勾选项拼接原因
	 */
	private String buildReasons() {
		// Joins the checked reason codes with commas in fixed order; for example, rows one and
		// three checked give "1,3", and nothing checked gives "".
		String reasons = "";
		if (!isUnchecked(reasonOneCheck))
			reasons = reasons + REASON_ONE;
		if (!isUnchecked(reasonTwoCheck))
			if (reasons.equals(""))
				reasons = reasons + REASON_TWO;
			else
				reasons = reasons + "," + REASON_TWO;
		if (!isUnchecked(reasonThreeCheck))
			if (reasons.equals(""))
				reasons = reasons + REASON_THREE;
			else
				reasons = reasons + "," + REASON_THREE;
		return reasons;
	}

	/**
	 * 发送 showCoupon 广播
	 */
	final void sendCouponBroadcast() {
		Intent intent = new Intent();
		// The action string is the "showCoupon" constant, so receivers must register for exactly
		// that action.
		intent.setAction(EXTRA_SHOW_COUPON);
		sendBroadcast(intent);
	}

	private void toggleCheck(ImageView view) {
		Drawable unCheck = getResources().getDrawable(
				R.drawable.rapid_un_check);
		Drawable check = getResources().getDrawable(R.drawable.rapid_check);
		// Flips between the two check drawables by comparing constant states; a background that
		// matches neither is left as it is.
		if (view.getBackground().getConstantState().equals(unCheck.getConstantState()))
			view.setBackgroundResource(R.drawable.rapid_check);
		else if (view.getBackground().getConstantState()
				.equals(check.getConstantState()))
			view.setBackgroundResource(R.drawable.rapid_un_check);
	}

	/**
	 * Any background other than the unchecked drawable counts as checked.
	 */
	public boolean isUnchecked(ImageView view) {
		Drawable unCheck = getResources().getDrawable(
				R.drawable.rapid_un_check);
		return view.getBackground().getConstantState()
				.equals(unCheck.getConstantState());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eval_back:
			// Back sends the coupon broadcast before closing; the send button does not send it
			// here.
			sendCouponBroadcast();
			finish();
			break;
		case R.id.eval_reason_one:
			toggleCheck(reasonOneCheck);
			break;
		case R.id.eval_reason_two:
			toggleCheck(reasonTwoCheck);
			break;
		case R.id.eval_reason_three:
			toggleCheck(reasonThreeCheck);
			break;
		case R.id.eval_send:
			submitEvaluation();
			break;
		default:
			break;
		}
	}
}
