/*
 * On broadcast, reads the stored "recentContacts" preference string, which defaults to empty, and
 * passes it to TalkFragment's showContacts.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldelia.logic.utils.SharePrefsHelper;

class RecentContactsReceiver extends BroadcastReceiver {
	final TalkFragment fragment;

	RecentContactsReceiver(TalkFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String recentPref = (String) SharePrefsHelper.getPref(
				fragment.getActivity(), "recentContacts", "");
		fragment.showContacts(recentPref);
	}
}
