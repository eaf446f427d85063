// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
package com.easemob.util;

import android.content.Context;

public class DensityUtil {

	/**
	 * dp to pixels on this screen, rounded: 100 dp at density 1.5 is 150 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
