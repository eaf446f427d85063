package com.kd.logic.api.result;

import com.kd.logic.api.model.CourierInfo;

/**
 * Wraps a single CourierInfo, which is null until set.
 */
public class InfoResponse  implements Response {

	private CourierInfo info;

	public CourierInfo getInfo() {
		return info;
	}

	public void setInfo(CourierInfo info) {
		this.info = info;
	}
}
