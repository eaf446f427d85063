/*
 * Handles taps on a smiley grid cell in ChatFragment. A smiley key appends its smiley text to the
 * input, while the delete key removes the smiley or character just before the cursor.
 */
package com.kd.logic.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.kd.logic.adapter.SmileGridAdapter;
import com.aldelia.logic.utils.SmileUtils;

import java.lang.reflect.Field;

class SmileItemClickListener implements AdapterView.OnItemClickListener {
	final ChatFragment fragment;
	private final SmileGridAdapter adapter;

	SmileItemClickListener(ChatFragment fragment, SmileGridAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String key = adapter.getItem(position);
		try {
			// Smiley clicks act only while setModeKeyboardButton is not visible (not in voice mode).
			if (fragment.setModeKeyboardButton.getVisibility() != View.VISIBLE) {
				// A normal key names a public static field of SmileUtils. Its String value is read
				// by reflection and converted by getSmiledText, and an unknown key throws, which
				// is only logged.
				if (key != "delete_expression") {
					Class<?> clazz = Class
							.forName("com.aldelia.logic.utils.SmileUtils");
					Field field = clazz.getField(key);
					fragment.inputEdit.append(SmileUtils.getSmiledText(
							fragment.getActivity(), (String) field.get(null)));
				} else {
					if (!TextUtils.isEmpty(fragment.inputEdit.getText())) {
						int selectionStart = fragment.inputEdit
								.getSelectionStart();
						if (selectionStart > 0) {
							String subtext = fragment.inputEdit.getText()
									.toString().substring(0, selectionStart);
							// Example: with the text "ab[xy]" and the cursor at 6, the last "[" is
							// at 2. If "[xy]" is a SmileUtils key, all four characters are
							// deleted; otherwise only the character before the cursor is removed.
							int i = subtext.lastIndexOf("[");
							if (i != -1) {
								CharSequence cs = subtext.substring(i,
										selectionStart);
								if (SmileUtils.containsKey(cs.toString())) {
									fragment.inputEdit.getEditableText()
											.delete(i, selectionStart);
								} else {
									fragment.inputEdit.getEditableText().delete(
											selectionStart - 1, selectionStart);
								}
							} else {
								fragment.inputEdit.getEditableText().delete(
										selectionStart - 1, selectionStart);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
