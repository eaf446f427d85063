// Stand-in for the lyb.sln.swipe swipe adapter base class under its scrambled name (a_2): a small
// working replacement, not the original library. Builds and fills rows through the abstract a(...)
// methods, and keeps track of the open row: opening one row closes the others, and a recycled row
// shows whether the position it now holds is the open one.
package lyb.sln.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends BaseAdapter {

	/** The position of the open row, -1 when none is open. */
	private int openPosition = -1;
	private final List<SwipeLayout> layouts = new ArrayList<SwipeLayout>();

	/** The id of the SwipeLayout inside the row at position. */
	public abstract int a(int position);

	/** Makes a new row for position. */
	public abstract View a(int position, ViewGroup parent);

	/** Fills the row convertView with the item at position. */
	public abstract void a(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = a(position, parent);
		}
		SwipeLayout swipe = (SwipeLayout) row.findViewById(a(position));
		if (swipe.adapter != this) {
			swipe.adapter = this;
			layouts.add(swipe);
		}
		swipe.position = position;
		swipe.show(position == openPosition);
		a(position, row);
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
