/*
 * Commits or rolls back an inline nickname edit when the name field loses focus. Losing focus
 * always restores the field's idle state (11-character limit, hidden cursor, unfocused background)
 * and hides the keyboard. If an edit was in progress, the trimmed text is checked with isValidName
 * and isReservedName. A rejected name shows an error toast and puts back the stored nickname, or
 * the stored mobile when no nickname is saved. An accepted name that differs from the stored one
 * is sent through updateNickname.
 */
package com.kd.logic.fragment;

import android.text.InputFilter;
import android.view.View;

import com.kd.logic.R;
import com.aldelia.logic.utils.AppPrefs;
import com.aldelia.logic.utils.KeyboardUtil;
import com.aldelia.logic.utils.ToastUtil;

/**
 * Listener for nickname edit focus change
 */
class NicknameFocusListener implements View.OnFocusChangeListener {
    final MineFragment fragment;

    NicknameFocusListener(final MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // The limit becomes 11 here, while NicknameModifyCallback sets it to 7 after a
            // successful change.
            fragment.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            fragment.nameEdit.setCursorVisible(false);
            fragment.nameEdit.setBackgroundResource(R.drawable.edittext_mine_un);
            KeyboardUtil.hideKeyboard(fragment.nameEdit, fragment.getActivity());
            // Untrimmed text of exactly 11 characters skips the whole check, so it is neither
            // validated, restored nor sent.
            if (fragment.editingName && fragment.nameEdit.getText().toString().length() != 11) {
                String newNickname = fragment.nameEdit.getText().toString().trim();
                if (fragment.isValidName(newNickname)) {
                    // A name can pass isValidName and still be rejected here as reserved; both
                    // paths show the same toast and restore the same text.
                    if (MineFragment.isReservedName(newNickname)) {
                        ToastUtil.showToast(fragment.getActivity(),
                                fragment.getString(R.string.nickname_error),
                                R.drawable.toast_face_normal);
                        if (!AppPrefs.getUserInfo(fragment.getActivity()).
                                getNickname().equals("")) {
                            fragment.nameEdit.setText(AppPrefs.getUserInfo(fragment.getActivity()).getNickname());
                        } else {
                            fragment.nameEdit.setText(AppPrefs.getUserInfo(fragment.getActivity()).getMobile());
                        }
                    } else {
                        // If the name equals the stored nickname, no request is sent.
                        if (!newNickname.equals(AppPrefs.getUserInfo(fragment.getActivity()).
                                getNickname())) {
                            fragment.updateNickname(newNickname);
                        }
                    }
                } else {
                    ToastUtil.showToast(fragment.getActivity(),
                            fragment.getString(R.string.nickname_error),
                            R.drawable.toast_face_normal);
                    if (!AppPrefs.getUserInfo(fragment.getActivity()).
                            getNickname().equals("")) {
                        fragment.nameEdit.setText(AppPrefs.getUserInfo(fragment.getActivity()).getNickname());
                    } else {
                        fragment.nameEdit.setText(AppPrefs.getUserInfo(fragment.getActivity()).getMobile());
                    }
                }
            }
            // This is cleared on every focus loss, even when the check was skipped, so a later
            // blur without a new edit changes nothing.
            fragment.editingName = false;
        }
    }
}
