/*
 * Runs a blocking AliPay pay call off the main thread and sends the result string to
 * PayOrderActivity's handler.
 */
package com.kd.logic;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

/**
 * Runs the payment off the UI thread, then posts the result string.
 */
class OrderPayThread extends Thread {
	private final String payInfo;

	final PayOrderActivity activity;

	OrderPayThread(PayOrderActivity act, String info) {
		activity = act;
		payInfo = info;
	}

	@Override
	public void run() {
		// The SDK is given the same handler that receives the result message below.
		AliPay alipay = new AliPay(activity, activity.handler);

		String result = alipay.pay(payInfo);

		Message msg = new Message();
		// Must equal the case the activity's handler acts on.
		msg.what = 2;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
