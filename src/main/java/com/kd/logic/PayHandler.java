package com.kd.logic;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.msp.f;

/**
 * Shows the outcome of a payment run by OrderPayThread.
 */
class PayHandler extends Handler {
	final PayOrderActivity activity;

	PayHandler(PayOrderActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a String; it is parsed before what is checked.
		f payResult = new f((String) msg.obj);

		switch (msg.what) {
		// 2 is the what value OrderPayThread sends; other messages are ignored.
		case 2:
			activity.dismissDialog();
			String resultStatus = payResult.a();

			// Alipay result status codes
			if (resultStatus.equals("9000")) {
				// Only this status closes the activity. A status not listed below gets no toast
				// and keeps the screen open.
				activity.showToast(activity.getString(R.string.pay_success), R.drawable.toast_face_happy);
				activity.finish();
			} else if (resultStatus.equals("4000")) {
				activity.showToast(activity.getString(R.string.pay_system_error), R.drawable.toast_face_cry);
			} else if (resultStatus.equals("6002")) {
				activity.showToast(activity.getString(R.string.network_anomaly), R.drawable.toast_face_cry);
			} else if (resultStatus.equals("6001")) {
				activity.showToast(activity.getString(R.string.pay_cancel_operation), R.drawable.toast_face_normal);
			}
			break;
		}
	}
}
