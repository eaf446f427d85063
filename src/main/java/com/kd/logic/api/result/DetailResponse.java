/*
 * Response wrapper for one OrderInfo, which stays null until setDetailInfo is called.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.OrderInfo;

public class DetailResponse  implements Response{
	private OrderInfo detailInfo;
	public OrderInfo getDetailInfo() {
		return detailInfo;
	}
	public void setDetailInfo(OrderInfo detailInfo) {
		this.detailInfo = detailInfo;
	}
	
}
