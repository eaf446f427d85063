/*
 * Broadcast receiver that reads the stored messageNumber preference on each intent and toggles the
 * unread indicators. They are hidden for "0" or an empty value; otherwise the contact badge shows
 * and the fragment displays its message tip.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldelia.logic.utils.SharePrefsHelper;

class MessageCountReceiver extends BroadcastReceiver {
	final HomePageFragment homeFragment;

	MessageCountReceiver(HomePageFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String value = (String) SharePrefsHelper.getPref(context,
				"messageNumber", "");
		// The intent's content is ignored, and a missing key reads as an empty string.
		if ((value.equals("0")) || (value.equals(""))) {
			this.homeFragment.chatTipsImage.setVisibility(View.GONE);
			this.homeFragment.contactRedImage.setVisibility(View.GONE);
		} else {
			this.homeFragment.contactRedImage.setVisibility(View.VISIBLE);
			this.homeFragment.showMessageTip();
		}
	}
}
