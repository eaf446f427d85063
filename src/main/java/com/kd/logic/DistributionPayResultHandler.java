/*
 * Turns a posted pay result into a toast, and closes the activity only for one status. It is built
 * with the no-argument Handler constructor, so it runs on the looper of the thread that creates
 * it.
 */
package com.kd.logic;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.msp.f;
import com.aldelia.logic.utils.ToastUtil;

/**
 * Shows the outcome of a payment posted with what 2 and a status string in obj.
 */
class DistributionPayResultHandler extends Handler {
	final DistaributionPayActivity activity;

	DistributionPayResultHandler(DistaributionPayActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		// obj is cast before the switch, so a non-String obj fails for every what value.
		f result = new f((String) message.obj);
		// Only what 2 is acted on; any other what still builds the result object and then does
		// nothing.
		switch (message.what) {
		case 2:
			// The loading dialog is closed before the status is checked, so it goes away for every
			// outcome, including codes with no toast.
			activity.dismissDialog();
			// A null status shows the failure toast, only "9000" closes the screen, and unlisted
			// codes show nothing.
			String resultStatus = result.a();
			if (resultStatus == null) {
				activity.showToast(activity.getString(R.string.pay_fail), R.drawable.toast_face_cry);
				
			} else if (resultStatus.equals("9000")) {
				// This toast goes through ToastUtil with the activity as context, not through
				// activity.showToast, and the screen finishes right after.
				ToastUtil.showToast(activity, "支付宝支付成功", R.drawable.toast_face_happy);
				activity.finish();
			} else if (resultStatus.equals("4000")) {
				activity.showToast(activity.getResources().getString(
						R.string.pay_system_error), R.drawable.toast_face_cry);
			} else if (resultStatus.equals("6002")) {
				activity.showToast(activity.getString(R.string.network_anomaly), R.drawable.toast_face_cry);
			} else if (resultStatus.equals("6001")) {
				// Only the cancel case uses the neutral face; the other failure toasts use the
				// crying face.
				activity.showToast(activity.getString(R.string.pay_cancel_operation), R.drawable.toast_face_normal);
			}
			break;
		}
	}
}
