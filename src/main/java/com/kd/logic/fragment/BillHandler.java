/*
 * Handler that answers a message whose what is 1 by asking the owning BillFragment to reload its
 * bills, and ignores every other code.
 */
package com.kd.logic.fragment;

import android.os.Handler;
import android.os.Message;

class BillHandler extends Handler {
	final BillFragment billFragment;

	BillHandler(BillFragment billFragment) {
		this.billFragment = billFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			this.billFragment.loadBills();
		}
	}
}
