/*
 * Opens the hosting activity's menu on click; if the home fragment is attached to another
 * activity, or to none, the click is ignored.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.LogicActivity;

class LogicActivityClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    LogicActivityClickListener(final HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof LogicActivity) {
            LogicActivity activity = (LogicActivity) fragment.getActivity();
            activity.openMenu();
        }
    }
}
