/*
 * Grows the canvas from 0.75 when closed to 1.0 when open, pivoting 50 px left of the edge at
 * mid-height; half open gives 0.875.
 */
package com.kd.logic;

import android.graphics.Canvas;

import com.kd.logic.slidingmenu.lib.SlidingMenu;

class ScaleUpTransformer implements SlidingMenu.CanvasTransformer {
	final LogicActivity activity;

	ScaleUpTransformer(LogicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		float scale = (float) (percentOpen * 0.25 + 0.75);
		canvas.scale(scale, scale, -50, canvas.getHeight() / 2);
	}
}
