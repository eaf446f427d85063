// Stand-in for the lyb.sln.swipe SwipeLayout control: a small working replacement, not the original
// library. A list row whose face slides left to show a menu behind it. The first child is the menu
// (laid at the right edge), the last child is the row's face. Dragging the face left opens the
// menu, dragging it right or tapping an open row closes it; a tap on a closed row clicks it.
package lyb.sln.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

	/** The adapter whose row this is, and the row's position, set by BaseSwipeAdapter.getView. */
	BaseSwipeAdapter adapter;
	int position = -1;

	private boolean open;
	private boolean dragging;
	private float downX;
	private float downY;
	private final int touchSlop;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Slides the face left to show the menu. */
	public void open() {
		if (!open) {
			show(true);
			if (adapter != null) {
				adapter.opened(this);
			}
		}
	}

	/** Slides the face back over the menu. */
	public void close() {
		if (open) {
			show(false);
			if (adapter != null) {
				adapter.closed(this);
			}
		}
	}

	/** Whether the menu is shown. */
	public boolean isOpen() {
		return open;
	}

	/** Sets the state without telling the adapter (used when a row is bound). */
	void show(boolean open) {
		this.open = open;
		face().setTranslationX(open ? -menuWidth() : 0);
	}

	private View face() {
		return getChildAt(getChildCount() - 1);
	}

	private int menuWidth() {
		return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() > 1) {
			View menu = getChildAt(0);
			int width = right - left;
			menu.layout(width - menu.getMeasuredWidth(), menu.getTop(), width, menu.getBottom());
		}
		show(open);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				startDrag();
				return true;
			}
			break;
		}
		return false;
	}

	/** Takes the whole gesture (onInterceptTouchEvent has noted where it started). */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = ev.getX() - downX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(dx) > touchSlop) {
				startDrag();
			}
			if (dragging) {
				float start = open ? -menuWidth() : 0;
				face().setTranslationX(Math.max(-menuWidth(), Math.min(0, start + dx)));
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				settle();
			} else if (open) {
				close();
			} else {
				click();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				settle();
			}
			break;
		}
		return true;
	}

	private void startDrag() {
		dragging = true;
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	/** Ends a drag: open when the face moved past half the menu, else closed. */
	private void settle() {
		dragging = false;
		boolean shouldOpen = face().getTranslationX() < -menuWidth() / 2f;
		if (shouldOpen == open) {
			show(open);
		} else if (shouldOpen) {
			open();
		} else {
			close();
		}
	}

	/** A tap on a closed row: the nearest click listener up to the list, else the list's item click. */
	private void click() {
		View target = this;
		while (true) {
			if (target.hasOnClickListeners()) {
				target.performClick();
				return;
			}
			ViewParent parent = target.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int pos = list.getPositionForView(target);
				if (pos != AdapterView.INVALID_POSITION) {
					list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
				}
				return;
			}
			if (!(parent instanceof View)) {
				return;
			}
			target = (View) parent;
		}
	}
}
