/*
 * Holds the three inputs of a shipment lookup, a carrier name, a carrier id and a tracking number,
 * as unchecked strings.
 */
package com.kd.logic.api.model;

/**
 * 物流信息
 * 
 * @ClassName: LogisticsQueryInfo
 */
public class LogisticsQueryInfo {
	// 物流公司名称
	private String logisticsName;
	// 物流公司id
	private String logisticsNameId;
	// 物流单号
	private String logisticsNumber;

	public String getLogisticsName() {
		return logisticsName;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	/**
	 * The carrier id is kept next to the display name; nothing here checks that the two agree.
	 */
	public String getLogisticsNameId() {
		return logisticsNameId;
	}

	public void setLogisticsNameId(String logisticsNameId) {
		this.logisticsNameId = logisticsNameId;
	}

	public String getLogisticsNumber() {
		return logisticsNumber;
	}

	public void setLogisticsNumber(String logisticsNumber) {
		this.logisticsNumber = logisticsNumber;
	}

	/***
	 * 构造函数
	 */
	public LogisticsQueryInfo() {
		super();
	}

	/**
	 * Takes name, id and number in that order; all three are Strings, so a swap compiles without
	 * error.
	 */
	public LogisticsQueryInfo(String logisticsName, String logisticsNameId,
			String logisticsNumber) {
		super();
		this.logisticsName = logisticsName;
		this.logisticsNameId = logisticsNameId;
		this.logisticsNumber = logisticsNumber;
	}

	@Override
	public String toString() {
		return "LogisticsQueryInfo [logisticsName=" + logisticsName
				+ ", logisticsNameId=" + logisticsNameId + ", logisticsNumber="
				+ logisticsNumber + "]";
	}

}
