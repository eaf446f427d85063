/*
 * Keeps a section header and a letter index bar in step with a scrolling list. On each scroll it
 * maps the first visible row to its section and shows that section's letter in the header, or the
 * hot label for '#'. It highlights that letter and moves the shared selectedIndex, which clears
 * the background of the previously selected letter. The header's top margin is reset to zero when
 * the first visible row changes, and again when the next section begins right after that row.
 */
package com.kd.logic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class LetterScrollListener implements AbsListView.OnScrollListener {
	final PickCompanyActivity activity;

	/**
	 * Holds the first visible row at the last header update. The value -1 makes the first scroll
	 * callback always update the header.
	 */
	private int lastPosition;

	LetterScrollListener(PickCompanyActivity activity) {
		this.activity = activity;
		this.lastPosition = -1;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int position = this.activity.mIndexer.getSectionForPosition(firstVisibleItem);

		int nextPosition = this.activity.mIndexer.getPositionForSection(position + 1);

		if (firstVisibleItem != this.lastPosition) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.titleLayout.getLayoutParams();

			params.topMargin = 0;
			this.activity.titleLayout.setLayoutParams(params);
			// The section number indexes mIndexerStr directly, so the indexer's sections must line
			// up with the characters of that string.
			String text = String.valueOf(this.activity.mIndexerStr.charAt(position));

			if (text.equals("#"))
				this.activity.titleText.setText(this.activity.getString(R.string.hot));
			else {
				this.activity.titleText.setText(text);
			}
			this.activity.indexerLayout.getChildAt(position).setBackgroundColor(this.activity.getResources().getColor(R.color.letter_bg_color));

			lastPosition = firstVisibleItem;
		}

		// selectedIndex is shared with the touch listener, so a letter picked by touch is cleared
		// here once scrolling moves to another section.
		if (position != this.activity.selectedIndex) {
			if (this.activity.selectedIndex != -1) {
				this.activity.indexerLayout.getChildAt(this.activity.selectedIndex).setBackgroundColor(this.activity.getResources().getColor(17170445));
			}

			this.activity.selectedIndex = position;
		}

		// Example: if the next section starts at row 10 and row 9 is the first visible row,
		// nextPosition is 10 = 9 + 1, so a nonzero header margin is zeroed.
		if (nextPosition == firstVisibleItem + 1) {
			View childView = view.getChildAt(0);
			if (childView != null) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.activity.titleLayout.getLayoutParams();
				if (params.topMargin != 0) {
					params.topMargin = 0;
					this.activity.titleLayout.setLayoutParams(params);
				}

			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
