/*
 * Response wrapper for a RapidExpressInfo, which is null until set. toString prints the wrapped
 * object under the RapidExpressResp label.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.RapidExpressInfo;

public class RapidExpressResponse implements Response {
	private RapidExpressInfo rapidExpressInfo;
	
	public RapidExpressInfo getRapidExpressInfo() {
		return rapidExpressInfo;
	}

	public void setRapidExpressInfo(RapidExpressInfo rapidExpressInfo) {
		this.rapidExpressInfo = rapidExpressInfo;
	}

	@Override
	public String toString() {
		return "RapidExpressResp [rapidExpressInfo=" + rapidExpressInfo + "]";
	}
}
