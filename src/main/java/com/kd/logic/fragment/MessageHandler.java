/*
 * Delayed-message handler for the home page. Message 1 turns showLocationMarker back on, while
 * messages 2 and 3 both start the Intent carried in obj through the fragment. Other codes do
 * nothing.
 */
package com.kd.logic.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	final HomePageFragment homeFragment;

	MessageHandler(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			this.homeFragment.showLocationMarker = true;
		} else if (msg.what == 2) {
			Intent intent = (Intent) msg.obj;
			this.homeFragment.startActivity(intent);
		} else if (msg.what == 3) {
			Intent intent = (Intent) msg.obj;
			this.homeFragment.startActivity(intent);
		}
	}
}
