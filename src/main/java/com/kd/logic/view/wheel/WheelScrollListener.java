package com.kd.logic.view.wheel;

/**
 * 滚轮选中项改变时调用.
 */
public interface WheelScrollListener {
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
