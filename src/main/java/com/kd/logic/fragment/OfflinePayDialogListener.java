/*
 * Dialog listener for the offline payment check. Confirming calls the home fragment's
 * changeDistStatus through the owning callback, and cancelling does nothing.
 */
package com.kd.logic.fragment;

import com.kd.logic.view.MessageDialog;

class OfflinePayDialogListener implements MessageDialog.MessageDialogListener {
	final HomeOfflinePayCallback offlinePay;

	OfflinePayDialogListener(HomeOfflinePayCallback offlinePay) {
		this.offlinePay = offlinePay;
	}

	@Override
	public void setOnClickPositiveButton() {
		this.offlinePay.homeFragment.changeDistStatus();
	}

	@Override
	public void setOnClickNegativeButton() {
	}
}
