/*
 * Shows a coupon offer passed as a JSON "param" extra and lets the user redeem it. parseParam
 * reads the message, the title and a nested "extra" JSON string that holds the coupon id and the
 * "delevery" value. bindViews shows the text and attaches the submit and cancel listeners, and
 * submitCoupon sends the code through ApiService and closes the screen.
 */
package com.kd.logic;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.kd.logic.net.ApiService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class CouponMakeActivity extends BaseActivity {

	private static final String EXTRA_MESSAGE = "message";
	private static final String EXTRA_TITLE = "title";
	private static final String EXTRA_EXTRA = "extra";
	private static final String EXTRA_ID = "id";
	private static final String EXTRA_DELIVERY = "delevery";
	private static final String EXTRA_COUPON = "coupon";
	private static final String EXTRA_PARAM = "param";

	private TextView titleView; // 标题
	private TextView messageView; // 消息
	private Button submitButton; // 提交按钮
	private Button cancelButton; // 跳过按钮

	private String title; // 标题
	private String message; // 消息内容
	private String extra; // 附加信息 {id,delevery}
	private String couponId; // 优惠券id
	private String delivery; // delevery 字段

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_make);

		parseParam();
		initViews();
	}

	private void parseParam() {
		String param = getIntent().getStringExtra(EXTRA_PARAM);
		// finish only marks the activity to close; parsing still goes on below.
		if (param == null) {
			finish();
		}
		try {
			// Any parse failure is caught below and printed, leaving the fields that were not yet
			// set null.
			JSONObject json = new JSONObject(param);
			if (json == null) {
				finish();
			} else {
				message = json.optString(EXTRA_MESSAGE);
				title = json.optString(EXTRA_TITLE);
				extra = json.optString(EXTRA_EXTRA);
			}

			// optString gives "" for a missing key, which this constructor rejects, so couponId
			// and delivery then stay null.
			JSONObject extraJson = new JSONObject(extra);
			couponId = extraJson.getString(EXTRA_ID);
			delivery = extraJson.getString(EXTRA_DELIVERY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.coupon_make_title);
		messageView = (TextView) findViewById(R.id.coupon_make_message);
		submitButton = (Button) findViewById(R.id.coupon_make_submit);
		cancelButton = (Button) findViewById(R.id.coupon_make_cancel);

		bindViews();
	}

	private void bindViews() {
		titleView.setText(title);
		messageView.setText(message);
		submitButton.setOnClickListener(new CouponMakeSubmitClickListener(this));
		cancelButton.setOnClickListener(new CouponMakeCancelClickListener(this));
	}
	/**
	 * 提交优惠券码并关闭界面
	 */
	final void submitCoupon() {
		ApiService.useCouponCode(couponId, delivery, new CouponUseCallback(
				this));
		// Closes right after starting the request, so the screen does not wait for
		// CouponUseCallback.
		finish();
	}

	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("使用优惠券");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("使用优惠券");
	}
}
