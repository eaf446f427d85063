/*
 * Closes CouponMakeActivity when the attached view is clicked, and does nothing else first.
 */
package com.kd.logic;

import android.view.View;

class CouponMakeCancelClickListener implements android.view.View.OnClickListener {
	final CouponMakeActivity activity;

	CouponMakeCancelClickListener(CouponMakeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
