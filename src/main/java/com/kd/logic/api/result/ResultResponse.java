/*
 * Response wrapper carrying one UserInfo under the name resultInfo, which is null until set.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.UserInfo;

public class ResultResponse implements Response{
	private UserInfo resultInfo;
	public UserInfo getResultInfo() {
		return resultInfo;
	}
	public void setResultInfo(UserInfo resultInfo) {
		this.resultInfo = resultInfo;
	}
}
