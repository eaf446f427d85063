/*
 * Long-press handler for a text message row. It opens ContextMenu for a result with the row
 * position and the TXT type ordinal, under ChatFragment's context-menu request code.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.kd.logic.ContextMenu;
import com.kd.logic.fragment.ChatFragment;

class TxtLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    private final int position;

    TxtLongClickListener(ChatAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.startActivityForResult(new Intent(adapter.activity, 
                ContextMenu.class).putExtra("position", this.position)
                .putExtra("type", EMMessage.Type.TXT.ordinal()),
                ChatFragment.REQUEST_CODE_CONTEXT_MENU);
        // Returning true consumes the long press, so no click is delivered afterward.
        return true;
    }
}
