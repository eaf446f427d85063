/*
 * Closes the rapid wheel popup on click without reporting any selection.
 */
package com.aldelia.logic.utils;

import android.view.View;

class RapidWheelCancelListener implements View.OnClickListener {

    final RapidWheelViewDialogUtils utils;

    RapidWheelCancelListener(RapidWheelViewDialogUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onClick(View v) {
        utils.popupWindow.dismiss();
    }
}
