/*
 * Volley error that carries a numeric status code and an optional detail string along with the
 * message; statusCode stays 0 when only the message constructor is used.
 */
package com.kd.logic.net;

import com.android.volley.VolleyError;

public class ApiError extends VolleyError {

	private static final long serialVersionUID = 1L;

	private int statusCode = 0;
	private String detail;

	public ApiError(int statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}

	public ApiError(int statusCode, String message, String detail) {
		super(message);
		this.statusCode = statusCode;
		this.detail = detail;
	}

	public ApiError(String message) {
		super(message);
	}

	public int getStatusCode() {
		return statusCode;
	}

}
