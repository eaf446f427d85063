/*
 * On broadcast, reads the stored "messageNumber" preference as a String and shows CouponFragment's
 * contact red dot unless the value is "0" or empty. A missing preference defaults to empty, which
 * hides the dot.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldelia.logic.utils.SharePrefsHelper;

class CouponMessageReceiver extends BroadcastReceiver {
	final CouponFragment fragment;

	CouponMessageReceiver(CouponFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msgNumber = (String) SharePrefsHelper.getPref(context,
				"messageNumber", "");
		if (msgNumber.equals("0") || msgNumber.equals(""))
			fragment.contactRedDot.setVisibility(View.GONE);
		else
			fragment.contactRedDot.setVisibility(View.VISIBLE);
	}
}
