/*
 * Forwards each click on the attached view to CouponMakeActivity.submitCoupon.
 */
package com.kd.logic;

import android.view.View;

class CouponMakeSubmitClickListener implements View.OnClickListener {
	final CouponMakeActivity activity;

	CouponMakeSubmitClickListener(CouponMakeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.submitCoupon();
	}
}
