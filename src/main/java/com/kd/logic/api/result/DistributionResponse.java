/*
 * Response wrapper for a DistributionListInfo. DistributionListCallback reads the total count and
 * the current page's items from it.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.DistributionListInfo;

public class DistributionResponse implements Response {
	private DistributionListInfo distributionListInfo;

	public DistributionListInfo getDistributionListInfo() {
		return distributionListInfo;
	}

	public void setDistributionListInfo(
			DistributionListInfo distributionListInfo) {
		this.distributionListInfo = distributionListInfo;
	}

	@Override
	public String toString() {
		return "DistaributionResp [distarbutinListInfo=" + distributionListInfo
				+ "]";
	}
	
}
