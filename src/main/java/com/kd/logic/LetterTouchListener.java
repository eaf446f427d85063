/*
 * Turns a touch on the letter index bar into a letter index. On down and move it highlights that
 * letter, shows the letter in the section toast and scrolls the list to the first row of that
 * section. It shares selectedIndex with the scroll listener and clears the old letter's background
 * before it moves the selection.
 */
package com.kd.logic;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class LetterTouchListener implements View.OnTouchListener {
	final PickCompanyActivity activity;

	LetterTouchListener(PickCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float height = activity.indexerLayout.getHeight();

		// the index bar holds 27 entries, each 1/27 of its height
		int index = (int) (event.getY() / height / 0.037037037F);
		// The index is clamped so touches beyond the bar's edges still map to the first or last
		// letter. For example, y = -5 gives 0, and y at the full bar height gives 27, which
		// becomes 26.
		if (index < 0)
			index = 0;
		else if (index > 26) {
			index = 26;
		}

		if (this.activity.selectedIndex != index) {
			if (-1 != this.activity.selectedIndex) {
				this.activity.indexerLayout.getChildAt(this.activity.selectedIndex).setBackgroundColor(this.activity.getResources().getColor(17170445));
			}

			this.activity.selectedIndex = index;
		}

		String key = String.valueOf(this.activity.mIndexerStr.charAt(index));

		// The index doubles as the section number, so the letter string and the indexer's sections
		// must be in the same order.
		int position = this.activity.mIndexer.getPositionForSection(index);

		TextView letterTextView = (TextView) this.activity.indexerLayout.getChildAt(index);
		switch (event.getAction()) {
		// ACTION_MOVE and ACTION_DOWN both highlight the letter, show the toast and scroll.
		case MotionEvent.ACTION_MOVE:
			this.activity.indexerLayout.setBackgroundResource(R.drawable.letterslist_bg);
			letterTextView.setBackgroundColor(this.activity.getResources().getColor(R.color.letter_bg_color));
			this.activity.sectionToastLayout.setVisibility(View.VISIBLE);
			this.activity.sectionToastText.setText(key);
			activity.scrollToPosition(position, 0, 1);
			break;
		// Every action other than down and move hides the section toast.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_UP:
		default:
			this.activity.sectionToastLayout.setVisibility(View.GONE);
			break;
		case MotionEvent.ACTION_DOWN:
			this.activity.indexerLayout.setBackgroundResource(R.drawable.letterslist_bg);
			letterTextView.setBackgroundColor(this.activity.getResources().getColor(R.color.letter_bg_color));
			this.activity.sectionToastLayout.setVisibility(View.VISIBLE);
			this.activity.sectionToastText.setText(key);
			activity.scrollToPosition(position, 0, 1);
		}

		// Returning true consumes the event, so the bar keeps receiving the move and up events of
		// the same gesture.
		return true;
	}
}
