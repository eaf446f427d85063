package com.kd.logic.api.result;

import com.kd.logic.api.model.UserInfo2;

/**
 * Wraps a single UserInfo2, which is null until set.
 */
public class InfoResponse  implements Response {

	private UserInfo2 info;

	public UserInfo2 getInfo() {
		return info;
	}

	public void setInfo(UserInfo2 info) {
		this.info = info;
	}
}
