/*
 * Records wheel scrolling in static indexes on WheelViewDialogUtil: wheel1 sets hourIndex and
 * wheel2 sets priceIndex, and other wheels are ignored.
 */
package com.aldelia.logic.utils;

import com.kd.logic.R;
import com.kd.logic.view.wheel.OnWheelChangedListener;
import com.kd.logic.view.wheel.WheelView;

class WheelDialogScrollListener implements OnWheelChangedListener {

    final WheelViewDialogUtil util;

    WheelDialogScrollListener(WheelViewDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // The indexes are static, so every WheelViewDialogUtil shares them and they keep their
        // values after the dialog closes.
        if (wheel.getId() == R.id.wheel1) {
            WheelViewDialogUtil.hourIndex = newValue;
        } else if (wheel.getId() == R.id.wheel2) {
            WheelViewDialogUtil.priceIndex = newValue;
        }
    }
}
