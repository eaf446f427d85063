/*
 * Any broadcast it receives makes DistributionFragment recompute its view visibility through
 * updateVisibility, whatever the intent holds.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DistributionRefreshReceiver extends BroadcastReceiver {
	final DistributionFragment fragment;

	DistributionRefreshReceiver(DistributionFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.updateVisibility();
	}
}
