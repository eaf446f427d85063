/*
 * Handles the payment result message (what = 2) for the postage activity. It dismisses the
 * progress dialog and maps the result status to a toast. On success outside distribution mode it
 * records the courier as a recent contact, logs a "pay" analytics event and broadcasts
 * addCompletion. It then opens the order-complete screen in rapid mode, or broadcasts
 * smsNotifyFriend otherwise, and finishes the activity. isPaying is cleared at the end of every
 * what = 2 message.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.msp.f;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.RecentContactStore;

class PayResultHandler extends Handler {
	final PostageActivity activity;

	PayResultHandler(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void handleMessage(Message msg) {
		f payResult = new f((String) msg.obj);

		switch (msg.what) {
		case 2:
			activity.dismissDialog();

			String resultStatus = payResult.a();
			// A null status shows the failure toast. A status other than the four checked below
			// shows no toast but still clears isPaying below.
			if (resultStatus == null) {
				activity.showToast(activity.getString(R.string.pay_fail), R.drawable.toast_face_cry);
			} else {
				if (resultStatus.equals("9000")) {
					// In distribution mode only a success toast is shown before finishing; no
					// contact, broadcast or analytics step runs.
					if (!activity.isDistribution) {
						activity.isPaying = false;

						if (activity.courier != null) {
							try {
								if (activity.isRapid) {
									// In rapid mode a courier found by the same mobile number is
									// recorded. When none is found, the activity's own courier is
									// recorded instead.
									CourierInfo courier = activity.findCourierByPhone(activity.courier.getMobile());
									if (courier == null) {
										RecentContactStore.recordRecentContact(activity, activity.courier, 0);
									} else {
										RecentContactStore.recordRecentContact(activity, courier, 0);
									}
								} else {
									RecentContactStore.recordRecentContact(activity, activity.courier, 0);
								}
							} catch (Exception e) {
								// Recording errors are only printed, so the success toast,
								// broadcasts and finish still run.
								e.printStackTrace();
							}
						}

						activity.showToast(activity.getString(R.string.pay_success), R.drawable.toast_face_happy);
						com.umeng.analytics.MobclickAgent.onEvent(activity, "pay");
						Intent intent = new Intent();
						// Receivers of addCompletion get pay = 0 and the rapid flag.
						intent.setAction("addCompletion");
						intent.putExtra("pay", 0);
						intent.putExtra("rapid", activity.isRapid);
						activity.sendBroadcast(intent);

						// Rapid mode opens the completion screen with the order id, express number
						// and a success title. Otherwise a smsNotifyFriend broadcast carries only
						// the express number.
						if (activity.isRapid) {
							Intent completIntent = new Intent(activity, CompleteOrderActivity.class);
							completIntent.putExtra("isXxpay", false);
							completIntent.putExtra("orderid", activity.orderId);
							completIntent.putExtra("expno", activity.expNo);
							completIntent.putExtra("title", activity.getResources().getString(R.string.gaga_pay_success));
							activity.startActivity(completIntent);
						} else {
							Intent notifyFriendIntent = new Intent();
							notifyFriendIntent.setAction("smsNotifyFriend");
							notifyFriendIntent.putExtra("expno", activity.expNo);
							activity.sendBroadcast(notifyFriendIntent);
						}
					} else {
						activity.showToast("支付宝支付成功", R.drawable.toast_face_happy);
					}

					// finish runs on success in both distribution and normal mode.
					activity.finish();
				} else if (resultStatus.equals("4000")) {
					activity.showToast(activity.getResources().getString(R.string.pay_system_error), R.drawable.toast_face_cry);
				} else if (resultStatus.equals("6002")) {
					activity.showToast(activity.getString(R.string.network_anomaly), R.drawable.toast_face_cry);
				} else if (resultStatus.equals("6001")) {
					activity.showToast(activity.getString(R.string.pay_cancel_operation), R.drawable.toast_face_normal);
				}
			}

			activity.isPaying = false;
			break;
		}
	}
}
