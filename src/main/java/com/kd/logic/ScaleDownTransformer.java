/*
 * Shrinks the canvas about its left edge at mid-height as the menu opens: scale = 1 - 0.12 *
 * percentOpen, so fully open gives 0.88.
 */
package com.kd.logic;

import android.graphics.Canvas;

import com.kd.logic.slidingmenu.lib.SlidingMenu;

class ScaleDownTransformer implements SlidingMenu.CanvasTransformer {
	final LogicActivity activity;

	ScaleDownTransformer(LogicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		final float scale = (float) (1 - percentOpen * 0.12);
		canvas.scale(scale, scale, 0, canvas.getHeight() / 2);
	}
}
