/*
 * Closes the mine fragment's upload popup on click without starting any capture or selection.
 */
package com.kd.logic.fragment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MineFragment fragment;

    DismissDialogClickListener(final MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.uploadPopup.dismiss();
    }
}
