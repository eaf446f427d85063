/*
 * Updates the mine fragment's contact red dot from the "messageNumber" preference each time a
 * broadcast arrives. A value other than "" or "0" shows the dot and also calls showContactRedDot.
 * An empty or "0" value only hides the dot.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldelia.logic.utils.SharePrefsHelper;

class MineBadgeReceiver extends BroadcastReceiver {
    final MineFragment fragment;

    MineBadgeReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = (String) SharePrefsHelper.getPref(context,
                "messageNumber", "");
        if (!value.equals("0") && !value.equals("")) {
            fragment.contactRedDot.setVisibility(View.VISIBLE);
            fragment.showContactRedDot();
        } else {
            fragment.contactRedDot.setVisibility(View.GONE);
        }
    }
}
