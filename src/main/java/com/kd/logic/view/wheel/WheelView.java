/*
 * A vertical picker view that draws adapter items around a fixed middle row and turns vertical
 * drags into item changes. onTouchEvent adds finger movement to scrollOffset, applyScrollOffset
 * trades every half row of it for a setCurrentItem step, and onDraw shifts all rows by what is
 * left. setCurrentItem is the only place currentItem changes and listeners are told. On lift or
 * cancel the leftover offset is dropped, so the middle row snaps back to centre.
 */
package com.kd.logic.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器: 中间一行是当前项, 上下各显示几项; 上下拖动换项, 松手后对齐到当前项.
 */
public class WheelView extends View {

	private static final int TEXT_SIZE_SP = 18;
	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	/**
	 * Must be above zero, since getItemHeight divides the view height by it.
	 */
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean cyclic;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();

	/**
	 * Y of the previous touch event, so each move adds only the distance since then.
	 */
	private float lastY;
	/** 拖动中还未换成整项的距离 */
	private float scrollOffset;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				TEXT_SIZE_SP, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xff999999);
		selectedPaint.setTextSize(textSize);
		selectedPaint.setTextAlign(Paint.Align.CENTER);
		selectedPaint.setColor(0xff333333);
		linePaint.setColor(0xffcccccc);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// A leftover drag offset would otherwise shift the new rows.
		scrollOffset = 0;
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	private int getItemsCount() {
		// A missing adapter counts as empty, which makes drawing and touch do nothing.
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/**
	 * 设为第 index 项; 循环时越界的序号绕回, 否则忽略. 项变了就通知监听.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Java's % keeps the sign of the dividend, hence the second modulo: with 5 items, -1
			// gives (-1 + 5) % 5 = 4 and 7 gives (2 + 5) % 5 = 2.
			index = (index % count + count) % count;
		}
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		// Listeners run after the field is set, so getCurrentItem already returns the new index
		// inside a callback.
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onWheelChanged(this, old, index);
		}
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// Layout is requested because the height asked for in onMeasure depends on this count.
		requestLayout();
		invalidate();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public boolean isCyclic() {
		return cyclic;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	private int getDefaultItemHeight() {
		return (int) (textPaint.getTextSize() * 2);
	}

	private int getItemHeight() {
		// Integer division: a 500 px view with 5 items gives 100 px rows; before layout the height
		// is 0 and the text-based default is used.
		int height = getHeight() / visibleItems;
		return height > 0 ? height : getDefaultItemHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// Asks for as many default rows as are visible, which resolveSize caps under an AT_MOST
		// spec or replaces with an EXACTLY size.
		int height = resolveSize(visibleItems * getDefaultItemHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		// from the middle of a row to the text baseline
		float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
		// One extra row past each edge, so rows sliding in during a drag are drawn: 5 visible
		// items give rows -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= count) {
				if (!cyclic) {
					continue;
				}
				index = (index % count + count) % count;
			}
			float y = centerY + i * itemHeight + scrollOffset;
			canvas.drawText(adapter.getItem(index), centerX, y + baseline,
					i == 0 ? selectedPaint : textPaint);
		}
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(),
				centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(),
				centerY + itemHeight / 2f, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			applyScrollOffset();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Jumps back with no animation; the current item keeps whatever steps the drag made.
			scrollOffset = 0;
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	/** 拖过半项就换项: 向下拖换上一项, 向上拖换下一项; 不循环时到头为止 */
	private void applyScrollOffset() {
		int itemHeight = getItemHeight();
		float half = itemHeight / 2f;
		// Loops so a fast move steps several items: with 100 px rows an offset of 230 steps twice,
		// to 130 and then 30.
		while (scrollOffset > half) {
			if (!cyclic && currentItem == 0) {
				// Clamped to half a row at the first item, so further downward drag does not pile
				// up offset.
				scrollOffset = half;
				break;
			}
			setCurrentItem(currentItem - 1);
			scrollOffset -= itemHeight;
		}
		while (scrollOffset < -half) {
			if (!cyclic && currentItem == getItemsCount() - 1) {
				scrollOffset = -half;
				break;
			}
			setCurrentItem(currentItem + 1);
			scrollOffset += itemHeight;
		}
	}
}
