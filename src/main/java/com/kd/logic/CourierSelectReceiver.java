package com.kd.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kd.logic.api.model.UserInfo2;

class CourierSelectReceiver extends BroadcastReceiver {
	final PostageActivity activity;

	CourierSelectReceiver(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast must carry a UserInfo2 under "courier"; its mobile is read at once.
		activity.courier = (UserInfo2) intent.getSerializableExtra("courier");
		PostageActivity.phoneEdit.setText(activity.courier.getMobile());
	}
}
