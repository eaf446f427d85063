/*
 * Opens the hosting LogicActivity's menu when tapped, reaching the activity through the
 * QueryFragment it was built with.
 */
package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.LogicActivity;

class QueryMenuClickListener implements View.OnClickListener {
    final QueryFragment fragment;

    QueryMenuClickListener(final QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host must be a LogicActivity, because this cast is unchecked.
        LogicActivity activity = (LogicActivity) fragment.getActivity();
        activity.openMenu();
    }
}
