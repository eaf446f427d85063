/*
 * Main-thread handler for the receipt query screen. A message with what = 1 builds a new trace
 * adapter from the activity's current receiptInfo and sets it on the list. Other messages are
 * ignored.
 */
package com.kd.logic;

import android.os.Handler;
import android.os.Message;

import com.kd.logic.adapter.ReceiptTraceAdapter;

class QueryReceiptHandler extends Handler {
	final QueryReceiptActivity activity;

	QueryReceiptHandler(QueryReceiptActivity ac) {
		activity = ac;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			activity.receiptAdapter = new ReceiptTraceAdapter(activity, activity.receiptInfo);
			activity.receiptList.setAdapter(activity.receiptAdapter);
		}
	}
}
