/*
 * Response wrapper carrying one ReceiverInfo under the name summaryInfo, which is null until
 * setSummaryInfo is called.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.ReceiverInfo;

public class SummaryResponse  implements Response{
	private ReceiverInfo summaryInfo = null;

	public ReceiverInfo getSummaryInfo() {
		return summaryInfo;
	}

	public void setSummaryInfo(ReceiverInfo summaryInfo) {
		this.summaryInfo = summaryInfo;
	}
	
}
