/*
 * Supplies a wheel's item count and the text shown for each index.
 */
package com.kd.logic.view.wheel;

/**
 * 滚轮的数据: 项数和每项显示的文字.
 */
public interface WheelAdapter {
	int getItemsCount();

	String getItem(int index);
}
