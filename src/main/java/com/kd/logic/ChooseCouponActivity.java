/*
 * Shows the user's coupons and returns the chosen one to PostageActivity. The list is requested
 * from ApiService with CouponListCallback, and a row tap rebuilds the adapter with that row
 * selected. Submit returns the selected CouponItem under "couponInfo" with result code 1, while
 * the back button and the Back key return an empty CouponItem with the same code, so the caller
 * tells them apart only by the coupon's contents.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kd.logic.adapter.CouponAdapter;
import com.kd.logic.api.model.CouponInfo;
import com.kd.logic.api.model.CouponItem;
import com.kd.logic.net.ApiService;
import com.umeng.analytics.MobclickAgent;

public class ChooseCouponActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private static final String EXTRA_COUPON_INFO = "couponInfo";

	private LinearLayout backLayout;
	private TextView submitView;
	ListView couponListView;

	// 优惠券列表
	CouponInfo couponList;
	CouponAdapter couponAdapter;
	private Intent resultIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_coupon);
		initViews();
	}

	private void initViews() {
		couponListView = (ListView) findViewById(R.id.choose_coupon_list);
		backLayout = (LinearLayout) findViewById(R.id.postage_choose_back);
		submitView = (TextView) findViewById(R.id.choose_coupon_submit);

		backLayout.setOnClickListener(this);
		submitView.setOnClickListener(this);
		couponListView.setOnItemClickListener(this);
		loadCoupons();
	}

	private void loadCoupons() {
		requestCoupons();
	}

	private void requestCoupons() {
		// 请求优惠券列表信息
		ApiService.getCouponList(0, 100, 1, new CouponListCallback(this));
	}

	private void cancelSelection() {
		resultIntent = new Intent(ChooseCouponActivity.this,
				PostageActivity.class);
		resultIntent.putExtra(EXTRA_COUPON_INFO, new CouponItem());
		setResult(1, resultIntent);
		finish();
	}

	private void confirmSelection() {
		// A missing or empty coupon list makes submit do nothing.
		if (couponList == null || couponList.getList().size() <= 0)
			return;
		// Returns the first coupon whose adapter flag is set and stops there.
		for (int i = 0; i < couponList.getList().size(); i++) {
			if (couponAdapter.selected.get(i)) {
				CouponItem coupon = couponList.getList().get(i);
				resultIntent = new Intent(ChooseCouponActivity.this,
						PostageActivity.class);
				resultIntent.putExtra(EXTRA_COUPON_INFO, coupon);
				setResult(1, resultIntent);
				finish();
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each tap builds a new adapter with the tapped position selected, rather than updating
		// the old one.
		couponAdapter = new CouponAdapter(this, couponList, position);
		couponListView.setAdapter(couponAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.postage_choose_back:
			cancelSelection();
			break;
		case R.id.choose_coupon_submit:
			confirmSelection();
		default:
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Does the same as cancelSelection: an empty coupon comes back with result code 1.
			resultIntent = new Intent(ChooseCouponActivity.this,
					PostageActivity.class);
			resultIntent.putExtra(EXTRA_COUPON_INFO, new CouponItem());
			setResult(1, resultIntent);
			finish();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	// 友盟统计
	@Override
	protected void onResume() { // 记录activity的生命周期
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("选择优惠券");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("选择优惠券");
	}
}
