/*
 * Runs the AliPay pay call off the main thread, because pay returns only once payment ends. The
 * result string is then posted to the activity's handler as message 2. Exceptions are printed and
 * no message is sent.
 */
package com.kd.logic;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

class PayThread extends Thread {
	final DistaributionPayActivity activity;
	private final String orderInfo;

	PayThread(DistaributionPayActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		try {
			AliPay alipay = new AliPay(activity, activity.handler);
			String result = alipay.pay(orderInfo);
			Message msg = new Message();
			msg.what = 2;
			msg.obj = result;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
