package com.kd.logic.fragment;

import android.view.View;

import com.kd.logic.LogicActivity;

class QueryBackClickListener implements View.OnClickListener {
    final QueryFragment fragment;

    QueryBackClickListener(final QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host must be a LogicActivity, because this cast is unchecked.
        LogicActivity activity = (LogicActivity) fragment.getActivity();
        activity.openMenu();
    }
}
