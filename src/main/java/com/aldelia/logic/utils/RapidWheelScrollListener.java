/*
 * Copies the new index of the wheel with id wheel1 into the static selectedIndex, which all
 * RapidWheelViewDialogUtils instances share. Changes on other wheels are ignored.
 */
package com.aldelia.logic.utils;

import com.kd.logic.R;
import com.kd.logic.view.wheel.WheelView;

class RapidWheelScrollListener implements com.kd.logic.view.wheel.OnWheelChangedListener {

    final RapidWheelViewDialogUtils utils;

    RapidWheelScrollListener(RapidWheelViewDialogUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel.getId() == R.id.wheel1) {
            RapidWheelViewDialogUtils.selectedIndex = newValue;
        }
    }
}
