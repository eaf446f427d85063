/*
 * On a payment-success broadcast, builds an intent for AlertSMSNotifyActivity with a fixed success
 * message and the broadcast's expno. It posts that intent to delayHandler as message 2, so the
 * activity starts three seconds later.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.kd.logic.AlertSMSNotifyActivity;

class PaySuccessReceiver extends BroadcastReceiver {
	final HomePageFragment homeFragment;

	PaySuccessReceiver(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent payIntent = new Intent(this.homeFragment.getActivity(),
				AlertSMSNotifyActivity.class);
		payIntent.putExtra("msg", "支付成功");
		payIntent.putExtra("expno", intent.getStringExtra("expno"));
		Message msg = new Message();
		msg.obj = payIntent;
		msg.what = 2;
		this.homeFragment.delayHandler.sendMessageDelayed(msg, 3000L);
	}
}
