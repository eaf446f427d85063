/*
 * Callback that receives the wheel together with its previous and new selected values.
 */
package com.kd.logic.view.wheel;

/**
 * 滚轮选中项改变时调用.
 */
public interface OnWheelChangedListener {
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
