/*
 * Handles taps on a row's delete menu. It reads the ReceiverInfo stored in the tapped view's tag,
 * closes the row's SwipeLayout, and asks ApiService to delete that entry by id.
 * DeleteResponseCallback handles the reply.
 */
package com.kd.logic.adapter;

import android.view.View;

import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.net.ApiService;

import lyb.sln.swipe.SwipeLayout;

class DeleteClickListener implements View.OnClickListener {
    final ReceiveInfoListAdapter adapter;
    private final SwipeLayout swipeLayout;

    DeleteClickListener(ReceiveInfoListAdapter adapter, SwipeLayout swipeLayout) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void onClick(View v) {
        // Relies on fillValues having set the menu layout's tag to this row's ReceiverInfo.
        final ReceiverInfo info = (ReceiverInfo) v.getTag();
        this.swipeLayout.close();
        ApiService.deleteExpIds(info.getId(), 
                new DeleteResponseCallback(this, info));
    }
}
