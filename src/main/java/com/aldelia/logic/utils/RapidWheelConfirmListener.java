/*
 * Closes the popup, then reports the position fixed at construction and the current selected item
 * to the selection listener, if one is set.
 */
package com.aldelia.logic.utils;

import android.view.View;

class RapidWheelConfirmListener implements View.OnClickListener {

    /**
     * Set when the listener is created; scrolling the wheel does not change it.
     */
    private final int position;
    final RapidWheelViewDialogUtils utils;

    RapidWheelConfirmListener(RapidWheelViewDialogUtils utils, int position) {
        this.utils = utils;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        utils.popupWindow.dismiss();

        if (utils.selectionListener != null) {
            utils.selectionListener.onItemSelected(position, utils.getSelectedItem());
        }
    }
}
