/*
 * Bare public fields for one option: index, label, value, min and max.
 */
package com.kd.logic.api.model;

public class OptionItem {
	public int index;
	public String label;
	public String value;
	public int min;
	public int max;
}
