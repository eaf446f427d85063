/*
 * Hides HomePageFragment's rapid layout through a static call when a broadcast carries a "rapid"
 * extra set to true. An absent or false extra does nothing.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RapidRefreshReceiver extends BroadcastReceiver {
	final HomePageFragment fragment;

	RapidRefreshReceiver(HomePageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.hasExtra("rapid")) {
			boolean close = intent.getBooleanExtra("rapid", false);
			if (close)
				HomePageFragment.hideRapidLayout();
		}
	}
}
