// Stand-in for the lyb.sln.swipe swipe adapter base class (BaseSwipeAdapter): a small working
// replacement, not the original library. Builds and fills rows through the abstract generateView and
// fillValues methods, and keeps track of the open row: opening one row closes the others, and a
// recycled row shows whether the position it now holds is the open one.
package lyb.sln.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSwipeAdapter extends BaseAdapter {

	/** The position of the open row, -1 when none is open. */
	private int openPosition = -1;
	private final List<SwipeLayout> layouts = new ArrayList<SwipeLayout>();

	/** The id of the SwipeLayout inside the row at position. */
	public abstract int getSwipeLayoutResourceId(int position);

	/** Makes a new row for position. */
	public abstract View generateView(int position, ViewGroup parent);

	/** Fills the row convertView with the item at position. */
	public abstract void fillValues(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = generateView(position, parent);
		}
		SwipeLayout swipe = row.findViewById(getSwipeLayoutResourceId(position));
		if (swipe.adapter != this) {
			swipe.adapter = this;
			layouts.add(swipe);
		}
		swipe.position = position;
		swipe.show(position == openPosition);
		fillValues(position, row);
		return row;
	}

	void opened(SwipeLayout swipe) {
		for (SwipeLayout other : layouts) {
			if (other != swipe && other.isOpen()) {
				other.close();
			}
		}
		openPosition = swipe.position;
	}

	void closed(SwipeLayout swipe) {
		if (swipe.position == openPosition) {
			openPosition = -1;
		}
	}
}
