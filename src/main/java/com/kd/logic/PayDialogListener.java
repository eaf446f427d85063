/*
 * Handles the buttons of the pay confirmation dialog for the postage activity. Confirm submits a
 * new order by express number, or in rapid mode an existing order by id, using the coupon and
 * amount given at construction. If the submit throws, isPaying is cleared and a failure toast is
 * shown. Cancel only clears isPaying.
 */
package com.kd.logic;

import com.kd.logic.view.MessageDialog;

class PayDialogListener implements MessageDialog.MessageDialogListener {
	final PostageActivity activity;

	private final String couponId;
	/**
	 * Passed unchanged to whichever submit call runs.
	 */
	private final int amountFen;

	PayDialogListener(PostageActivity ac, String coupon, int amount) {
		activity = ac;
		couponId = coupon;
		amountFen = amount;
	}

	@Override
	public void setOnClickPositiveButton() {
		// Read at click time, so the pay type reflects the latest choice.
		int payType = activity.getPayType();

		if (!activity.isRapid) {
			try {
				activity.submitOrder(activity.expNoInput, couponId, amountFen, payType);
			} catch (Exception e) {
				activity.isPaying = false;
				activity.showToast(activity.getString(R.string.pay_fail), R.drawable.toast_face_cry);
			}
		} else {
			try {
				activity.submitOrderById(activity.orderId, couponId, amountFen, payType);
			} catch (Exception e) {
				activity.isPaying = false;
				activity.showToast(activity.getString(R.string.pay_fail), R.drawable.toast_face_cry);
			}
		}
	}

	@Override
	public void setOnClickNegativeButton() {
		// Clearing isPaying lets a new payment attempt start after the dialog is dismissed.
		activity.isPaying = false;
	}
}
