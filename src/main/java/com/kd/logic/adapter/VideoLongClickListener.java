/*
 * Long-press handler for a video message row. It opens ContextMenu for a result, passing the row
 * position and the VIDEO type ordinal under ChatFragment's context-menu request code.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.kd.logic.ContextMenu;
import com.kd.logic.fragment.ChatFragment;

class VideoLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    private final int position;

    VideoLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.startActivityForResult(
                new Intent(adapter.activity, ContextMenu.class).putExtra(
                        "position", this.position).putExtra("type",
                        EMMessage.Type.VIDEO.ordinal()),
                ChatFragment.REQUEST_CODE_CONTEXT_MENU);
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}
