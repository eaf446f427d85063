/*
 * Handles a tap on a map info window by opening the screen that matches its payload. A receiver
 * opens the receive-detail screen. A courier opens a chat whose "userId" extra is "kd" followed by
 * the courier's mobile. Both screens also get the payload as the "info" extra.
 */
package com.kd.logic.fragment;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow;
import com.kd.logic.ChatActivity;
import com.kd.logic.ReceiveInfoDetailActivity;
import com.kd.logic.api.model.Payload;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.model.CourierInfo;

class InfoWindowClickHandler implements InfoWindow.OnInfoWindowClickListener {
    final MarkerClickHandler owner;
    private final Payload info;

    InfoWindowClickHandler(final MarkerClickHandler owner, Payload info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onInfoWindowClick() {
        Intent intent = null;
        if (info instanceof ReceiverInfo) {
            intent = new Intent(owner.fragment.getActivity(), ReceiveInfoDetailActivity.class);
        } else if (info instanceof CourierInfo) {
            intent = new Intent(owner.fragment.getActivity(), ChatActivity.class);
            intent.putExtra("userId", "kd" + ((CourierInfo) info).getMobile());
        }

        // Any other payload type leaves intent null, so the tap does nothing.
        if (intent != null) {
            intent.putExtra("info", info);
            owner.fragment.startActivity(intent);
        }
    }
}
