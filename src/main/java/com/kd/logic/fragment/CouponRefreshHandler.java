/*
 * Reloads CouponFragment's coupons when it receives a message whose what is 1; any other message
 * gets only the base handling.
 */
package com.kd.logic.fragment;

import android.os.Handler;
import android.os.Message;

class CouponRefreshHandler extends Handler {
	final CouponFragment fragment;

	CouponRefreshHandler(CouponFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1)
			fragment.loadCoupons();
	}
}
