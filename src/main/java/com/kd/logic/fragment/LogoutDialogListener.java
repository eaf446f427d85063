/*
 * Handles the logout confirmation dialog in the more fragment. Confirming stops push delivery,
 * clears every stored preference, marks "first_login" as "1", opens the enrollment screen and
 * finishes the current activity. Cancelling does nothing.
 */
package com.kd.logic.fragment;

import android.content.Intent;

import com.kd.logic.EnrollActivity;
import com.aldelia.logic.utils.SharePrefsHelper;
import com.kd.logic.view.MessageDialog;

class LogoutDialogListener implements MessageDialog.MessageDialogListener {
    final MoreFragment fragment;

    LogoutDialogListener(final MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setOnClickPositiveButton() {
        cn.jpush.android.api.JPushInterface.stopPush(fragment.getActivity());
        SharePrefsHelper.clearAll(fragment.getActivity());
        // This is written after clearAll so that the clear cannot wipe it.
        SharePrefsHelper.putPref(fragment.getActivity(), "first_login", "1");
        Intent intent = new Intent(fragment.getActivity(),
                EnrollActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    @Override
    public void setOnClickNegativeButton() {
    }
}
