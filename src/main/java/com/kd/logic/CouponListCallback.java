/*
 * Loads the coupon list for ChooseCouponActivity. A loading dialog is shown before the request. On
 * reply, the data string is parsed into coupons and bound to the list view through a new
 * CouponAdapter.
 */
package com.kd.logic;

import com.kd.logic.adapter.CouponAdapter;
import com.kd.logic.api.parser.CouponListParser;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.net.ApiError;

class CouponListCallback implements ResponseCallback {
	final ChooseCouponActivity activity;

	CouponListCallback(ChooseCouponActivity chooseCouponActivity) {
		this.activity = chooseCouponActivity;
	}

	public void onComplete(int id, Object info) {
		handleComplete(id, (BaseResponse) info);
	}

	public void onPreExecute() {
		activity.showProgressDialog(activity.getString(R.string.loading));
	}

	/**
	 * An error dismisses the dialog and shows a toast but, unlike order completion, leaves the
	 * activity open.
	 */
	public void onException(ApiError error) {
		activity.dismissDialog();
		activity.showToast(error.getMessage(), R.drawable.toast_face_cry);
	}

	public void handleComplete(int id, BaseResponse response) {
		activity.dismissDialog();
		activity.couponList = CouponListParser.parseCoupons(response
				.getData());
		// A new adapter is built on each reply, replacing any earlier list rather than merging
		// with it.
		activity.couponAdapter = new CouponAdapter(activity, activity.couponList, 0);
		activity.couponListView.setAdapter(activity.couponAdapter);
	}
}
