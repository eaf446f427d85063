/*
 * Runs a blocking AliPay pay call on a worker thread and posts its result string to
 * PostageActivity's handler.
 */
package com.kd.logic;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

/**
 * Same payment run as AlipayPaymentThread. If pay throws, no result message is posted.
 */
class AlipayNormalPayThread extends Thread {
	private final String payInfo;

	final PostageActivity activity;

	AlipayNormalPayThread(PostageActivity act, String info) {
		activity = act;
		payInfo = info;
	}

	@Override
	public void run() {

		try {
			// The SDK is given the same handler that later receives the result message.
			AliPay alipay = new AliPay(activity, activity.handler);

			String result = alipay.pay(payInfo);

			Message msg = new Message();
			// what 2 marks a payment result for the handler, and obj carries the raw result
			// string.
			msg.what = 2;
			msg.obj = result;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
