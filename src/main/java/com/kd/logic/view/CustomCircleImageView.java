/*
 * Clips ImageView's normal drawing to the circle inscribed in the view. The path is rebuilt on
 * every draw, so size changes need no extra handling.
 */
package com.kd.logic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片(地图标记上的头像): ImageView 照常绘制, 但只留内切圆之内的部分.
 */
public class CustomCircleImageView extends ImageView {

	private final Path clipPath = new Path();

	public CustomCircleImageView(Context context) {
		super(context);
	}

	public CustomCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomCircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		clipPath.reset();
		clipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
		// Saved and restored so the clip applies only to the image drawing.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
