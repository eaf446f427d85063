package com.kd.logic.api.model;

/**
 * Label and text pair of Strings, with no argument constructor and no validation.
 */
public class TextPair {
	private String label;
	private String text;
	
	
	
	
	public String getLabel() {
		return label;
	}
	/**
	 * @param label 成员变量 label 的值。
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	
	
	public String getText() {
		return text;
	}
	/**
	 * @param text 成员变量 text 的值。
	 */
	public void setText(String text) {
		this.text = text;
	}
}
