/*
 * Toggles the more fragment's contactRed badge on each broadcast, using the stored "messageNumber"
 * preference rather than the intent.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldelia.logic.utils.SharePrefsHelper;

class MoreBadgeReceiver extends BroadcastReceiver {
    final MoreFragment fragment;

    MoreBadgeReceiver(final MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing preference defaults to "", so the badge hides for "" or "0" and shows for any
        // other string.
        String value = (String) SharePrefsHelper.getPref(context,
                "messageNumber", "");
        if (!value.equals("0") && !value.equals("")) {
            fragment.contactRed.setVisibility(View.VISIBLE);
        } else {
            fragment.contactRed.setVisibility(View.GONE);
        }
    }
}
