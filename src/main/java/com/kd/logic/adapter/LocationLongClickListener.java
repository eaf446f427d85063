/*
 * On a long-press of a location message, opens the ContextMenu activity for a result, passing the
 * row position and the LOCATION type ordinal; the reply comes back under
 * ChatFragment.REQUEST_CODE_CONTEXT_MENU.
 */
package com.kd.logic.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.kd.logic.ContextMenu;
import com.kd.logic.fragment.ChatFragment;

class LocationLongClickListener implements View.OnLongClickListener {

	final ChatAdapter adapter;

	private final int position;

	LocationLongClickListener(ChatAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		this.adapter.activity.startActivityForResult(
				new Intent(this.adapter.activity, ContextMenu.class)
						.putExtra("position", this.position)
						.putExtra("type",
								EMMessage.Type.LOCATION.ordinal()), ChatFragment.REQUEST_CODE_CONTEXT_MENU);
		// Returning false leaves the long-press unconsumed, so the view's normal click handling
		// can still follow.
		return false;
	}
}
