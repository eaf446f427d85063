/*
 * An animation interpolator whose mode, fixed at construction, chooses the curve. Mode 1 returns
 * the input unchanged; any other mode returns the stored value, which stays 0.
 */
package com.aldelia.logic.utils;

import android.view.animation.Interpolator;

public class StepInterpolator implements Interpolator {

	private int mode;
	private float interpolatedValue;

	public StepInterpolator(int mode) {
		this.mode = mode;
	}

	@Override
	public float getInterpolation(float input) {
		switch (mode) {
		case 0:
			break;
		case 1:
			interpolatedValue = input;
			break;
		default:
			break;
		}
		return interpolatedValue;
	}
}
