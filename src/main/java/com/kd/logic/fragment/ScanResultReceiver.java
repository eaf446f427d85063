/*
 * Takes the "result" extra from a scan broadcast and passes it to the query fragment's
 * searchNumber; a missing extra is passed on as null.
 */
package com.kd.logic.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScanResultReceiver extends BroadcastReceiver {
    final QueryFragment fragment;

    ScanResultReceiver(final QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra("result");
        fragment.searchNumber(value);
    }
}
