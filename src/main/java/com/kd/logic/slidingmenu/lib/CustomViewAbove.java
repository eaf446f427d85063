/*
 * Draws and drags the content layer of a two-position sliding menu. The menu is open at scrollX =
 * -behindWidth, which shifts the content right by the menu's width, and closed at scrollX 0. Touch
 * handling moves scrollX between those bounds, and on release or cancel setCurrentItem snaps to
 * one position. Every scrollTo pushes the new offset and open fraction to the CustomViewBehind, to
 * the parent SlidingMenu's layer handling and to the page listener, so they all follow the drag.
 * setCustomViewBehind must be called before any scroll or layout, since getBehindWidth reads it.
 */
package com.kd.logic.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单的内容层. 位置 0 是菜单打开, 1 是只显示内容; 打开时内容向右滚出菜单的宽度.
 * 切换不做动画, 直接移到目标位置.
 */
public class CustomViewAbove extends FrameLayout {

	/**
	 * onPageScrolled gets the current position, the open fraction and the raw scrollX on every
	 * scroll; onPageSelected gets the new position when it changes.
	 */
	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels);

		void onPageSelected(int position);
	}

	/** 边缘模式下可拖动的左边距(dp) */
	private static final int MARGIN_THRESHOLD_DP = 48;

	private View content;
	private CustomViewBehind viewBehind;
	private OnPageChangeListener pageChangeListener;
	private SlidingMenu.OnOpenedListener openedListener;
	private SlidingMenu.OnClosedListener closedListener;
	private SlidingMenu.CanvasTransformer transformer;

	/**
	 * Starts closed, matching scrollX 0 from getDestScrollX(ON_CLOSE).
	 */
	private int currentItem = SlidingMenuPageListener.ON_CLOSE;
	private boolean slidingEnabled = true;
	/**
	 * Decides which touches may start a drag while the menu is closed; see touchAllowed.
	 */
	private int touchMode = SlidingMenu.TOUCHMODE_MARGIN;

	private Drawable shadowDrawable;
	private int shadowWidth;
	private boolean fadeEnabled = true;
	/**
	 * Multiplied by 255 and by how far closed the menu is to give the dimming alpha in
	 * dispatchDraw.
	 */
	private float fadeDegree;
	private final Paint fadePaint = new Paint();

	/**
	 * A horizontal move must exceed this many pixels before it counts as a drag.
	 */
	private final int touchSlop;
	/**
	 * The 48 dp edge zone in pixels; at density 2.0 it is 96 px.
	 */
	private final int marginThreshold;
	/**
	 * True from the move that passes startsDrag until up or cancel; while set, syncScroll leaves
	 * the scroll alone.
	 */
	private boolean dragging;
	/**
	 * The down position, kept to test later moves against the slop and the allowed touch zone.
	 */
	private float initialX;
	private float initialY;
	/**
	 * The previous move's x, so each move scrolls only by its own delta.
	 */
	private float lastX;

	public CustomViewAbove(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginThreshold = (int) (MARGIN_THRESHOLD_DP * getResources()
				.getDisplayMetrics().density);
		// dispatchDraw paints the shadow and the fade
		setWillNotDraw(false);
	}

	/**
	 * Must be set before any scroll or layout, because getBehindWidth reads this view's width;
	 * scrollTo skips its follow-up work while it is still null.
	 */
	void setCustomViewBehind(CustomViewBehind behind) {
		viewBehind = behind;
	}

	void setOnPageChangeListener(OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	void setOnOpenedListener(SlidingMenu.OnOpenedListener listener) {
		openedListener = listener;
	}

	void setOnClosedListener(SlidingMenu.OnClosedListener listener) {
		closedListener = listener;
	}

	void setCanvasTransformer(SlidingMenu.CanvasTransformer t) {
		transformer = t;
		invalidate();
	}

	/**
	 * Removes the earlier content view so only one child fills the layer.
	 */
	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public View getContent() {
		return content;
	}

	void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	boolean isSlidingEnabled() {
		return slidingEnabled;
	}

	void setTouchMode(int mode) {
		touchMode = mode;
	}

	int getTouchMode() {
		return touchMode;
	}

	void setShadowDrawable(Drawable drawable) {
		shadowDrawable = drawable;
		invalidate();
	}

	void setShadowWidth(int width) {
		shadowWidth = width;
		invalidate();
	}

	void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 移到位置 item(0 打开, 1 关闭). 位置变了才通知监听: 先 onPageSelected(开始打开/关闭),
	 * 再 opened/closed(已到位).
	 */
	void setCurrentItem(int item) {
		// Any value other than ON_OPEN is treated as ON_CLOSE, so restored or unexpected values
		// still land on one of the two positions.
		item = item == SlidingMenuPageListener.ON_OPEN ? SlidingMenuPageListener.ON_OPEN
				: SlidingMenuPageListener.ON_CLOSE;
		// Computed before currentItem is overwritten. Calling with the current position only
		// re-aligns the scroll and notifies no listener.
		boolean changed = item != currentItem;
		currentItem = item;
		if (changed && pageChangeListener != null) {
			pageChangeListener.onPageSelected(item);
		}
		// Jumps straight to the target. This scrollTo also updates the behind view and calls
		// onPageScrolled.
		scrollTo(getDestScrollX(item), 0);
		if (changed) {
			if (item == SlidingMenuPageListener.ON_OPEN) {
				if (openedListener != null) {
					openedListener.onOpened();
				}
			} else if (closedListener != null) {
				closedListener.onClosed();
			}
		}
	}

	/** 布局后菜单宽度可能变了, 按当前位置重新对齐 */
	void syncScroll() {
		// A drag in progress owns the scroll; snapping here would pull the content away from the
		// finger.
		if (!dragging) {
			scrollTo(getDestScrollX(currentItem), 0);
		}
	}

	private int getBehindWidth() {
		return viewBehind.getWidth();
	}

	private int getDestScrollX(int item) {
		// Open means scrolling by minus the menu width: a 600 px menu gives scrollX -600, and
		// closed gives 0.
		return item == SlidingMenuPageListener.ON_OPEN ? -getBehindWidth() : 0;
	}

	/** 0 关闭 ... 1 完全打开 */
	float getPercentOpen() {
		int width = getBehindWidth();
		// Before the menu is measured its width is 0, so the fraction comes from the position
		// instead of dividing by zero.
		if (width == 0) {
			return currentItem == SlidingMenuPageListener.ON_OPEN ? 1 : 0;
		}
		// For example, scrollX -150 with a 600 px menu gives 0.25.
		return Math.abs(getScrollX()) / (float) width;
	}

	@Override
	public void scrollTo(int x, int y) {
		// Applied first so getPercentOpen, which reads getScrollX, sees the new offset.
		super.scrollTo(x, y);
		if (viewBehind == null) {
			// still in the constructor
			return;
		}
		float percent = getPercentOpen();
		// The behind view gets the raw offset and the width to compute its own scroll and
		// visibility.
		viewBehind.scrollBehindTo(x, getBehindWidth(), percent);
		// manageLayers reads the parent's content view, so it is skipped until content is set; the
		// parent must be a SlidingMenu for this cast.
		if (content != null) {
			((SlidingMenu) getParent()).manageLayers(percent);
		}
		if (pageChangeListener != null) {
			// Reports currentItem as it stands, which during a drag is still the position the drag
			// started from.
			pageChangeListener.onPageScrolled(currentItem, percent, x);
		}
	}

	/** 内容的左边缘在本视图中的位置 */
	private float contentLeft() {
		// With scrollX -600 the content's left edge is at x = 600 in this view's coordinates.
		return -getScrollX();
	}

	private boolean isMenuOpen() {
		return currentItem == SlidingMenuPageListener.ON_OPEN;
	}

	/** 按下的位置能否开始拖动 */
	private boolean touchAllowed(float x) {
		// When open, only touches on the exposed content strip count; touches on the menu itself
		// are left to the menu.
		if (isMenuOpen()) {
			// 菜单打开时, 按在露出的内容上可以拖回或点回
			return x >= contentLeft();
		}
		switch (touchMode) {
		case SlidingMenu.TOUCHMODE_FULLSCREEN:
			return true;
		case SlidingMenu.TOUCHMODE_MARGIN:
			// Closed in margin mode, a down at x 80 may start a drag with a 96 px threshold, but a
			// down at x 200 may not.
			return x <= marginThreshold;
		default:
			// TOUCHMODE_NONE and unknown modes never start a drag while the menu is closed.
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Resets the drag state for each new gesture.
			initialX = lastX = ev.getX();
			initialY = ev.getY();
			dragging = false;
			// 打开时按在内容上, 内容不接收事件
			return isMenuOpen() && touchAllowed(ev.getX());
		case MotionEvent.ACTION_MOVE:
			// Takes the gesture away from the content once a permitted horizontal drag begins;
			// onTouchEvent then receives the rest of it.
			if (touchAllowed(initialX) && startsDrag(ev)) {
				dragging = true;
				lastX = ev.getX();
				return true;
			}
			return false;
		default:
			// Up, cancel and other events are claimed only while a drag is in progress.
			return dragging;
		}
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - initialX);
		float dy = Math.abs(ev.getY() - initialY);
		// A drag must be longer than the slop and more horizontal than vertical, so vertical
		// scrolling in the content keeps working. With a 16 px slop, dx 20 and dy 5 starts a drag,
		// but dx 20 and dy 30 does not.
		return dx > touchSlop && dx > dy;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialX = lastX = ev.getX();
			initialY = ev.getY();
			dragging = false;
			// Returning false for a down outside the allowed zone means the rest of that gesture
			// is not delivered here.
			return touchAllowed(ev.getX());
		case MotionEvent.ACTION_MOVE:
			// Starts a drag here too, for gestures that reached this view directly rather than
			// through interception.
			if (!dragging && touchAllowed(initialX) && startsDrag(ev)) {
				dragging = true;
				lastX = ev.getX();
			}
			if (dragging) {
				// Moving the finger right lowers scrollX. From scrollX -200, a move from lastX 100
				// to x 130 gives -230.
				int x = (int) (getScrollX() - (ev.getX() - lastX));
				// Clamped to [-behindWidth, 0], so the content never goes past fully open or left
				// of closed.
				x = Math.max(-getBehindWidth(), Math.min(0, x));
				lastX = ev.getX();
				scrollTo(x, 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				// 过半则打开, 否则关闭
				setCurrentItem(getPercentOpen() > 0.5f ? SlidingMenuPageListener.ON_OPEN
						: SlidingMenuPageListener.ON_CLOSE);
			} else if (isMenuOpen() && ev.getX() >= contentLeft()) {
				// A tap without a drag on the exposed content closes the menu.
				setCurrentItem(SlidingMenuPageListener.ON_CLOSE);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// A cancelled drag snaps back to where it started, since currentItem does not
				// change while dragging.
				setCurrentItem(currentItem);
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The transform wraps only the children; the shadow and fade below are drawn
		// untransformed.
		if (transformer != null) {
			canvas.save();
			transformer.transformCanvas(canvas, getPercentOpen());
			super.dispatchDraw(canvas);
			canvas.restore();
		} else {
			super.dispatchDraw(canvas);
		}
		// The content's left edge in its own coordinates. The canvas is already offset by the
		// scroll, so 0 follows the content as it moves.
		int left = 0;
		// 菜单与内容之间的阴影
		if (shadowDrawable != null && shadowWidth > 0) {
			shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
			shadowDrawable.draw(canvas);
		}
		// 菜单上的渐暗, 越接近关闭越暗
		if (fadeEnabled && getScrollX() < 0) {
			// Darkest when nearly closed: fadeDegree 0.5 at 25% open gives alpha 0.5 * 255 * 0.75,
			// truncated to 95.
			int alpha = (int) (fadeDegree * 255 * Math.abs(1 - getPercentOpen()));
			fadePaint.setColor(Color.argb(alpha, 0, 0, 0));
			// Covers from the visible left edge (scrollX) up to the content edge, which is the
			// exposed part of the menu.
			canvas.drawRect(getScrollX(), 0, left, getHeight(), fadePaint);
		}
	}
}
