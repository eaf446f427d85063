/*
 * Closes WheelViewDialogUtil's popup window on click without reporting a value.
 */
package com.aldelia.logic.utils;

import android.view.View;

class WheelPickerCancelListener implements View.OnClickListener {

    final WheelViewDialogUtil util;

    WheelPickerCancelListener(WheelViewDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(View v) {
        util.popupWindow.dismiss();
    }
}
