package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kd.logic.api.model.CourierInfo;

class CourierSelectReceiver extends BroadcastReceiver {
	final PostageActivity activity;

	CourierSelectReceiver(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast must carry a CourierInfo under "courier"; its mobile is read at once.
		activity.courier = (CourierInfo) intent.getSerializableExtra("courier");
		PostageActivity.phoneEdit.setText(activity.courier.getMobile());
	}
}
