/*
 * Focus listener for the add-receipt screen that opens an auto-complete field's suggestion list as
 * soon as the field gains focus.
 */
package com.kd.logic;

import android.view.View;
import android.widget.AutoCompleteTextView;

class ReceiptFocusListener implements View.OnFocusChangeListener {
	final AddReceiptActivity activity;

	ReceiptFocusListener(AddReceiptActivity ac) {
		activity = ac;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The listener must be attached to an AutoCompleteTextView, or this cast fails.
		AutoCompleteTextView et = (AutoCompleteTextView) v;
		if (hasFocus)
			et.showDropDown();
	}
}
