package com.kd.logic.adapter;

import android.view.View;

import com.kd.logic.AddReceiptActivity;

class HistoryDeleteListener implements android.view.View.OnClickListener {
    
    private final int position;
    final AddressAdapter adapter;

    HistoryDeleteListener(AddressAdapter adapter2,int position) {
    	adapter = adapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String clipboardText = adapter.prefs.getString("history", "nothing");
        // History is stored as one comma-joined string. The first entry is removed with its
        // trailing comma, any other with its leading comma, so deleting position 1 of "a,b,c"
        // gives "a,c".
        String data = clipboardText.replace(position == 0 ? adapter.items
				.get(position)+"," : ","+adapter.items.get(position), "");
        adapter.prefs.edit().putString("history", data).commit();
        // The entry is removed only after it is read by index above.
        adapter.filtered.remove(adapter.items.get(position));
        adapter.items.remove(position);
        // When the first entry goes, the new first entry becomes the shown history text.
        if (position == 0 && adapter.items.size() != 0
                && adapter.context instanceof AddReceiptActivity) {
            ((AddReceiptActivity) adapter.context).setAddressText((String) adapter.items
                    .get(0));
        }
        adapter.notifyDataSetChanged();
    }
};
