/*
 * When a broadcast arrives, removes from the query fragment's loadedItems the first item whose eid
 * equals the intent's "eid" extra, then refreshes the unsigned adapter. If nothing matches,
 * nothing changes.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


class OrderRemovedReceiver extends BroadcastReceiver {
    final QueryFragment fragment;

    OrderRemovedReceiver(final QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String eid = intent.getStringExtra("eid");
        // The loop stops at the first match, so when several items share that eid only one of them
        // is removed.
        for (int i = 0; i < fragment.loadedItems.size(); ++i) {
            if (fragment.loadedItems.get(i).getEid().equals(eid)) {
                fragment.loadedItems.remove(i);
                fragment.unsignedAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
