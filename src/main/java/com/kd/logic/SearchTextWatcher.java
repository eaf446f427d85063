/*
 * Runs a POI search on every change that leaves non-blank text. When the text becomes blank, it
 * empties the static search results, returns to panel 0 and hides the keyboard.
 */
package com.kd.logic;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final ChooseAddressActivity activity;

	SearchTextWatcher(ChooseAddressActivity chooseAddressActivity) {
		this.activity = chooseAddressActivity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text made only of whitespace counts as blank after trim.
		if (s.toString().trim().length() > 0) {
			activity.searchPoi();
		} else {
			if (ChooseAddressActivity.cityList != null)
				ChooseAddressActivity.cityList.clear();
			activity.showPanel(0);
			activity.hideKeyboard(activity);
		}
	}

	public void afterTextChanged(Editable s) {
	}
}
