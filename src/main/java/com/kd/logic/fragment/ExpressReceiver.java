/*
 * Broadcast receiver that puts the home page's rapid panel into its waiting state for each intent:
 * the receive and cancel rows are hidden, and the panel and line image are shown. It then starts a
 * rapid order request built from the intent's extras, with a final flag of 0.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ExpressReceiver extends BroadcastReceiver {
	final HomePageFragment homeFragment;

	ExpressReceiver(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.homeFragment.rapidReceiveLayout.setVisibility(View.GONE);
		HomePageFragment.rapidLayout.setVisibility(View.VISIBLE);
		this.homeFragment.rapidCancelLayout.setVisibility(View.GONE);
		this.homeFragment.rapidLineImage.setVisibility(View.VISIBLE);
		// Missing numeric extras fall back to 0 and missing coordinates to 0.0, while missing
		// strings arrive as null. The longitude is read from the key "long".
		int expCom = intent.getIntExtra("expcom", 0);
		int type = intent.getIntExtra("type", 0);
		String volume = intent.getStringExtra("volume");
		String weight = intent.getStringExtra("weight");
		double lat = intent.getDoubleExtra("lat", 0.0D);
		double lng = intent.getDoubleExtra("long", 0.0D);
		String address = intent.getStringExtra("address");
		this.homeFragment.requestRapidOrder(lat, lng, address, expCom, type,
				volume, weight, 0);
	}
}
