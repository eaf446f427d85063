/*
 * Closes the popup, then passes getHourSeconds() and getPriceValue() from WheelViewDialogUtil to
 * its listener, if one is set.
 */
package com.aldelia.logic.utils;

import android.view.View;

class WheelPickerConfirmListener implements View.OnClickListener {

    final WheelViewDialogUtil util;

    WheelPickerConfirmListener(WheelViewDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(View v) {
        util.popupWindow.dismiss();

        if (util.listener != null) {
            util.listener.onValueSelected(util.getHourSeconds(), util.getPriceValue());
        }
    }
}
