/*
 * Builds the two-layer sliding menu in code: a CustomViewBehind for the menu, with a full-size
 * CustomViewAbove for the content on top. The above layer drives the behind layer. Public setters
 * forward to one layer or the other, and opening and closing go through viewAbove.setCurrentItem,
 * which reports to a SlidingMenuPageListener created here. Layout re-aligns the scroll once the
 * menu width is known, and the open or closed position is kept across instance-state saving.
 */
package com.kd.logic.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 侧滑菜单: 菜单(behind)在下, 内容(above)在上; 打开时内容右移, 只留 behindOffset 宽露在右侧.
 * 只有左侧菜单, 没有第二菜单.
 */
public class SlidingMenu extends RelativeLayout {

	public static final String TAG = "SlidingMenu";

	/**
	 * Touch modes for viewAbove while the menu is closed: margin allows a drag only from the left
	 * edge, fullscreen from anywhere, and none never.
	 */
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final CustomViewBehind viewBehind;
	private final CustomViewAbove viewAbove;

	/**
	 * Set by the setters below but never called in this class; package visibility lets other
	 * classes in this package read them.
	 */
	OnOpenListener openListener;
	OnCloseListener closeListener;
	/** There is no secondary menu here, so this stays null. */
	OnOpenListener secondaryOpenListener;

	/** 开始打开菜单时调用 */
	public interface OnOpenListener {
		void onOpen();
	}

	/** 开始关闭菜单时调用 */
	public interface OnCloseListener {
		void onClose();
	}

	/** 菜单打开后调用 */
	public interface OnOpenedListener {
		void onOpened();
	}

	/** 菜单关闭后调用 */
	public interface OnClosedListener {
		void onClosed();
	}

	/** 绘制前变换画布, percentOpen 从 0(关闭) 到 1(打开) */
	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The behind layer is added first so that it draws underneath the content layer added
		// next.
		viewBehind = new CustomViewBehind(context);
		addView(viewBehind, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		viewAbove = new CustomViewAbove(context);
		addView(viewAbove, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// Linked before any scroll can happen, since CustomViewAbove reads the behind width on
		// every scroll.
		viewAbove.setCustomViewBehind(viewBehind);
		viewAbove.setOnPageChangeListener(new SlidingMenuPageListener(this));
	}

	public void setContent(int res) {
		setContent(LayoutInflater.from(getContext()).inflate(res, null));
	}

	public void setContent(View view) {
		viewAbove.setContent(view);
	}

	public View getContent() {
		return viewAbove.getContent();
	}

	public void setMenu(int res) {
		setMenu(LayoutInflater.from(getContext()).inflate(res, null));
	}

	public void setMenu(View view) {
		viewBehind.setContent(view);
	}

	public View getMenu() {
		return viewBehind.getContent();
	}

	/**
	 * Always null, because only the left menu exists.
	 */
	public View getSecondaryMenu() {
		return null;
	}

	public void setSlidingEnabled(boolean enabled) {
		viewAbove.setSlidingEnabled(enabled);
	}

	public boolean isSlidingEnabled() {
		return viewAbove.isSlidingEnabled();
	}

	public void showMenu() {
		viewAbove.setCurrentItem(SlidingMenuPageListener.ON_OPEN);
	}

	public void showContent() {
		viewAbove.setCurrentItem(SlidingMenuPageListener.ON_CLOSE);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return viewAbove.getCurrentItem() == SlidingMenuPageListener.ON_OPEN;
	}

	/** 菜单打开时内容露出的宽度 */
	public void setBehindOffset(int offset) {
		// The right margin narrows the menu, so when open the content moves right only by the menu
		// width and this many pixels of it stay visible. On a 720 px screen an offset of 120 gives
		// a 600 px menu. The new params trigger a layout, and onLayout then re-aligns the scroll.
		LayoutParams params = (LayoutParams) viewBehind.getLayoutParams();
		params.rightMargin = offset;
		viewBehind.setLayoutParams(params);
	}

	public void setBehindOffsetRes(int resId) {
		// getDimension returns pixels, and the cast truncates, so 60.5 px becomes 60.
		setBehindOffset((int) getResources().getDimension(resId));
	}

	public int getBehindOffset() {
		return ((LayoutParams) viewBehind.getLayoutParams()).rightMargin;
	}

	/** 菜单随内容移动的比例, 0 不动, 1 与内容同速 */
	public void setBehindScrollScale(float scale) {
		viewBehind.setScrollScale(scale);
	}

	public void setTouchModeAbove(int mode) {
		viewAbove.setTouchMode(mode);
	}

	public int getTouchModeAbove() {
		return viewAbove.getTouchMode();
	}

	public void setShadowDrawable(int resId) {
		setShadowDrawable(getResources().getDrawable(resId));
	}

	public void setShadowDrawable(Drawable drawable) {
		viewAbove.setShadowDrawable(drawable);
	}

	public void setShadowWidth(int width) {
		viewAbove.setShadowWidth(width);
	}

	public void setShadowWidthRes(int resId) {
		setShadowWidth((int) getResources().getDimension(resId));
	}

	public void setFadeEnabled(boolean enabled) {
		viewAbove.setFadeEnabled(enabled);
	}

	public void setFadeDegree(float degree) {
		viewAbove.setFadeDegree(degree);
	}

	public void setAboveCanvasTransformer(CanvasTransformer transformer) {
		viewAbove.setCanvasTransformer(transformer);
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		viewBehind.setCanvasTransformer(transformer);
	}

	public void setBackgroundImage(int resId) {
		setBackgroundResource(resId);
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		viewAbove.setOnOpenedListener(listener);
	}

	public void setOnClosedListener(OnClosedListener listener) {
		viewAbove.setOnClosedListener(listener);
	}

	/** 滑动过程中用硬件层, 停下后恢复 */
	void manageLayers(float percentOpen) {
		// A hardware layer is used only strictly between closed and open: 0.3 qualifies, but 0 and
		// 1 do not.
		boolean layer = percentOpen > 0.0f && percentOpen < 1.0f;
		final int layerType = layer ? View.LAYER_TYPE_HARDWARE
				: View.LAYER_TYPE_NONE;
		// Posted to run after the current scroll handling, and only when the wanted type differs
		// from the content's current one.
		if (layerType != getContent().getLayerType()) {
			post(new LayerTypeUpdater(this, layerType));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// the menu width is known only now
		viewAbove.syncScroll();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// Only the open or closed position is saved; the scroll offset is rebuilt from it.
		return new SavedState(superState, viewAbove.getCurrentItem());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Restoring through setCurrentItem fires the change listeners when the restored position
		// differs from the current one, such as a saved open menu after a fresh start.
		viewAbove.setCurrentItem(ss.getItem());
	}

	public static class SavedState extends BaseSavedState {

		/**
		 * The item is written after the superclass state, and SavedState(Parcel) reads it back in
		 * that same order.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		private final int item;

		public SavedState(Parcelable superState, int item) {
			super(superState);
			this.item = item;
		}

		SavedState(Parcel in) {
			super(in);
			item = in.readInt();
		}

		public int getItem() {
			return item;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(item);
		}
	}
}
