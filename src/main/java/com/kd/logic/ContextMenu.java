/*
 * Popup menu for a chat message. It picks its layout from the "type" extra, compared with
 * EMMessage.Type ordinals, and keeps the "position" extra. copy returns result code 1 and delete
 * returns 2, each with the position, while any touch that reaches the activity closes it without
 * setting a result.
 */
package com.kd.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;

public class ContextMenu extends BaseActivity {
	private static final String EXTRA_TYPE = "type";
	private static final String EXTRA_POSITION = "position";
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupLayout();

	}

	private void setupLayout() {
		// A missing or unknown type sets no layout, but the position is still read.
		int type = getIntent().getIntExtra(EXTRA_TYPE, -1);
		if (type == EMMessage.Type.TXT.ordinal()) {
			setContentView(R.layout.context_menu_for_text);
		} else if (type == EMMessage.Type.LOCATION.ordinal()) {
			setContentView(R.layout.context_menu_for_location);
		} else if (type == EMMessage.Type.IMAGE.ordinal()) {
			setContentView(R.layout.context_menu_for_image);

		}
		else if (type == EMMessage.Type.VOICE.ordinal()) {
			setContentView(R.layout.context_menu_for_voice);
		} else if (type == EMMessage.Type.VIDEO.ordinal()) {
			setContentView(R.layout.context_menu_for_video);
		}

		// 消息位置
		position = getIntent().getIntExtra(EXTRA_POSITION, -1);

	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// A touch the menu views do not consume closes the popup and is reported as handled.
		finish();
		return true;
	}

	public void copy(View view) {
		// 1 复制 2 删除
		setResult(1, new Intent().putExtra(EXTRA_POSITION, position));
		finish();
	}

	public void delete(View view) {
		setResult(2, new Intent().putExtra(EXTRA_POSITION, position));
		finish();
	}
}
