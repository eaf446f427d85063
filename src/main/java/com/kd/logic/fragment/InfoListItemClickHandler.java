package com.kd.logic.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.kd.logic.ChatActivity;
import com.kd.logic.api.model.CourierInfo;

import java.util.List;

/**
 * Opens a chat with the tapped courier. Every element of datas is cast to CourierInfo, so the list
 * must hold only that type.
 */
class InfoListItemClickHandler implements AdapterView.OnItemClickListener {
    final MarkerClickHandler owner;
    private final List datas;

    InfoListItemClickHandler(final MarkerClickHandler owner, List datas) {
        this.owner = owner;
        this.datas = datas;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.fragment.getActivity(),
                ChatActivity.class);
        // The "kd" prefix plus the mobile number forms the chat user id, matching
        // InfoWindowClickHandler.
        String sender = "kd" + ((CourierInfo) datas.get(position)).getMobile();
        intent.putExtra("userId", sender);
        intent.putExtra("info", (CourierInfo) datas.get(position));
        owner.fragment.startActivity(intent);
    }
}
