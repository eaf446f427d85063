/*
 * Passes a broadcast on to QueryFragment, clearing its search and picking a list filter from the
 * int extra "pay".
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddCompletionReceiver extends BroadcastReceiver {
    /**
     * The fragment whose clearSearch and filter selectors each received broadcast calls, in that
     * order.
     */
    final QueryFragment fragment;

    AddCompletionReceiver(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The search is always cleared. "pay" 0 selects the send filter and 1 the unsigned filter.
        // A missing extra reads as -1 and only clears.
        fragment.clearSearch();
        int result = intent.getIntExtra("pay", -1);
        if (result == 0) {
            fragment.selectSendFilter();
        } else if (result == 1) {
            fragment.selectUnsignFilter();
        }
    }
}
