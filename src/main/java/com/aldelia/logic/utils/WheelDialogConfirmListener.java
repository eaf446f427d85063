/*
 * Dismisses the dialog, then, if a listener is set, passes it getHourSeconds() and getPriceValue()
 * from WheelViewDialogUtil.
 */
package com.aldelia.logic.utils;

import android.app.Dialog;
import android.view.View;

class WheelDialogConfirmListener implements View.OnClickListener {

    final WheelViewDialogUtil util;
    private final Dialog dialog;

    WheelDialogConfirmListener(WheelViewDialogUtil util, Dialog dialog) {
        this.util = util;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if (util.listener != null) {
            util.listener.onValueSelected(util.getHourSeconds(), util.getPriceValue());
        }
    }
}
