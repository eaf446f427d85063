/*
 * Handles taps on a contact row's swipe menu. It closes that row's SwipeLayout, then removes the
 * contact held in the clicked view's tag from RecentContactStore, using the adapter's context.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.RecentContactStore;

import lyb.sln.swipe.SwipeLayout;

class ContactMenuClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    private final SwipeLayout swipeLayout;

    ContactMenuClickListener(ContactListAdapter adapter, SwipeLayout swipeLayout) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View v) {
        swipeLayout.close();
        // The tag is the CourierInfo that fillValues put on the menu layout.
        CourierInfo user = (CourierInfo) v.getTag();
        RecentContactStore.removeContact(adapter.context, user);
    }
}
