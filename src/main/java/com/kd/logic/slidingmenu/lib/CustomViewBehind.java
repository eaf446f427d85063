/*
 * Holds the menu view beneath the content layer and moves it in step with CustomViewAbove, which
 * calls scrollBehindTo on every scroll. The stored open fraction feeds the optional canvas
 * transform at draw time.
 */
package com.kd.logic.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单的菜单层, 随内容层按 scrollScale 的比例移动.
 */
public class CustomViewBehind extends FrameLayout {

	private View content;
	private SlidingMenu.CanvasTransformer transformer;
	private float scrollScale;
	/**
	 * The last fraction passed to scrollBehindTo, used on the next draw.
	 */
	private float percentOpen;

	public CustomViewBehind(Context context) {
		super(context);
	}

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

	void setScrollScale(float scale) {
		scrollScale = scale;
	}

	void setCanvasTransformer(SlidingMenu.CanvasTransformer t) {
		transformer = t;
		invalidate();
	}

	/**
	 * 内容层滚到 x(打开时为 -behindWidth, 关闭时为 0)后调用. 关闭时菜单不可见, 也不接收点击.
	 */
	void scrollBehindTo(int x, int behindWidth, float percent) {
		percentOpen = percent;
		setVisibility(x >= 0 ? View.INVISIBLE : View.VISIBLE);
		// With a 600 px menu and scale 0.5, open (x -600) scrolls to 0 and closed (x 0) scrolls to
		// 300, so the menu travels half as far as the content.
		scrollTo((int) ((x + behindWidth) * scrollScale), 0);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (transformer != null) {
			canvas.save();
			transformer.transformCanvas(canvas, percentOpen);
			super.dispatchDraw(canvas);
			canvas.restore();
		} else {
			super.dispatchDraw(canvas);
		}
	}
}
