/*
 * Dismisses the dialog passed in on click without calling the value listener, so the selection is
 * discarded.
 */
package com.aldelia.logic.utils;

import android.app.Dialog;
import android.view.View;

class WheelDialogCancelListener implements View.OnClickListener {

    final WheelViewDialogUtil util;
    private final Dialog dialog;

    WheelDialogCancelListener(WheelViewDialogUtil util, Dialog dialog) {
        this.util = util;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
