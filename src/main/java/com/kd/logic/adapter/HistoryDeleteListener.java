/*
 * Click handler for a row's delete control. It removes the row's entry from the comma-joined
 * "history" preference and from the adapter's filtered and items lists, then refreshes the
 * adapter.
 */
package com.kd.logic.adapter;

import android.text.TextUtils;
import android.view.View;

import com.kd.logic.AddReceiptActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class HistoryDeleteListener implements android.view.View.OnClickListener {
    
    private final int position;
    final AddressAdapter adapter;

    HistoryDeleteListener(AddressAdapter adapter,int position) {
    	this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String history = adapter.prefs.getString("history", "nothing");
        // History is stored as one comma-joined string. The entry is removed whole, so deleting
        // "b" from "a,b,ab,c" gives "a,ab,c".
        List<String> entries = new ArrayList<String>(Arrays.asList(history.split(",")));
        // List.remove(Object) drops only the first equal entry. With the "nothing" default nothing
        // matches, so "nothing" is written back.
        entries.remove(adapter.items.get(position));
        String data = TextUtils.join(",", entries);
        adapter.prefs.edit().putString("history", data).commit();
        // Reads items.get(position) before items.remove(position) below; in the other order this
        // line would remove the next row's value.
        adapter.filtered.remove(adapter.items.get(position));
        adapter.items.remove(position);
        // When the first row is deleted and rows remain, an AddReceiptActivity host gets the new
        // first entry as its address text.
        if (position == 0 && adapter.items.size() != 0
                && adapter.context instanceof AddReceiptActivity) {
            ((AddReceiptActivity) adapter.context).setAddressText(adapter.items
                    .get(0));
        }
        adapter.notifyDataSetChanged();
    }
};
