/*
 * Runs an Alipay payment off the main thread and passes the returned result string to the postage
 * activity's handler as a message with what = 2.
 */
package com.kd.logic;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

class AlipayPaymentThread extends Thread {
	private final String payInfo;

	final PostageActivity activity;

	AlipayPaymentThread(PostageActivity act, String info) {
		activity = act;
		payInfo = info;
	}

	@Override
	public void run() {
		try {
			AliPay alipay = new AliPay(activity, activity.handler);

			String result = alipay.pay(payInfo);

			Message msg = new Message();
			// The receiving handler acts only on what = 2. Exceptions are only printed, so a
			// failed pay call sends no message.
			msg.what = 2;
			msg.obj = result;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
