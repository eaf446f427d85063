/*
 * On each broadcast, reads the stored push_coupon text. If the text is not empty, it posts an
 * intent for the AlertDialog activity carrying that text to delayHandler as message 3, so the
 * activity opens three seconds later. The broadcast's own extras are never read.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.kd.logic.AlertDialog;
import com.aldelia.logic.utils.SharePrefsHelper;

class PushCouponReceiver extends BroadcastReceiver {
	final HomePageFragment homeFragment;

	PushCouponReceiver(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String pushCoupon = (String) SharePrefsHelper.getPref(
				this.homeFragment.getActivity(), "push_coupon", "");
		// A missing preference reads as an empty string, so nothing is scheduled.
		if (pushCoupon.equals("")) {
			return;
		}
		if (pushCoupon != null) {
			Intent dialogIntent = new Intent(this.homeFragment.getActivity(),
					AlertDialog.class);
			dialogIntent.putExtra("msg", pushCoupon);
			dialogIntent.putExtra("push_coupon", true);
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Message msg = new Message();
			msg.obj = dialogIntent;
			msg.what = 3;
			this.homeFragment.delayHandler.sendMessageDelayed(msg, 3000L);
		}
	}
}
