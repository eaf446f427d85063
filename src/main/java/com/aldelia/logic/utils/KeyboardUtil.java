/*
 * Shows or hides the soft keyboard for a text field through the activity's InputMethodManager.
 */
package com.aldelia.logic.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

	/**
	 * Shows the soft keyboard for the field.
	 */
	public static void showKeyboard(EditText editText, Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not made directly by the user; the field needs focus
		// for the keyboard to attach to it.
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Hides the soft keyboard of the field.
	 */
	public static void hideKeyboard(EditText editText, Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding goes by the field's window token, so the field must be attached to a window.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
