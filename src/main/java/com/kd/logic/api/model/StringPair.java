/*
 * Serializable key and value holder used for the entries of the items list in InfoDetail;
 * instances compare by identity because equals is inherited from Object.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class StringPair implements Serializable {

	private static final long serialVersionUID = 5975205826893586928L;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String name) {
		this.key = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
