/*
 * Adapts an array to WheelAdapter: the count is the array length, and each item is its element as
 * text, with a null element shown as "null".
 */
package com.kd.logic.view.wheel;

/**
 * 以数组为数据的滚轮适配器, 每项显示其 toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public String getItem(int index) {
		return String.valueOf(items[index]);
	}
}
