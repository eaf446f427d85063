/*
 * Converts density-independent sizes to pixels.
 */
package com.aldelia.logic.utils;

import android.content.Context;

public class DensityUtils {

	/**
	 * dp to pixels, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds non-negative values: 11 dp at density 1.5 is 16.5,
		// plus 0.5 gives 17.
		return (int) (dpValue * scale + 0.5f);
	}
}
