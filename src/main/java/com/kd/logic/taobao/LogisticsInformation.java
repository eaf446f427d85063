/*
 * Serializable holder for one imported order's shipping details: waybill number, carrier name,
 * delivery address, consignee, phone, an extra number and goods text. TaobaoActivity builds one
 * per order entry from the JSON keys expno, exp, address, name, phone and meme, always passing an
 * empty electricNumber. It then sends the waybill number, carrier name and goods name on to the
 * add-waybill request.
 */
package com.kd.logic.taobao;

import java.io.Serializable;

public class LogisticsInformation implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled with
	 * compatible changes.
	 */
	private static final long serialVersionUID = -6940688367983401149L;

	private String waybillNumber;
	/**
	 * Free-text carrier name; TaobaoActivity matches it by substring against known short names to
	 * get a company id.
	 */
	private String companyName;
	private String address;
	private String consignee;
	private String phoneNumber;
	private String electricNumber;
	/**
	 * Filled from the JSON key meme; spaces are stripped before it is sent with the waybill.
	 */
	private String goodsName;

	public String getWaybillNumber() {
		return waybillNumber;
	}

	public void setWaybillNumber(String waybillNumber) {
		this.waybillNumber = waybillNumber;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getElectricNumber() {
		return electricNumber;
	}

	public void setElectricNumber(String electricNumber) {
		this.electricNumber = electricNumber;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Leaves every field null; callers fill them through the setters.
	 */
	public LogisticsInformation() {
	}

	public LogisticsInformation(String waybillNumber, String companyName,
			String address, String consignee, String phoneNumber,
			String electricNumber, String goodsName) {
		this.waybillNumber = waybillNumber;
		this.companyName = companyName;
		this.address = address;
		this.consignee = consignee;
		this.phoneNumber = phoneNumber;
		this.electricNumber = electricNumber;
		this.goodsName = goodsName;
	}

	/**
	 * Prints every field, null ones as "null".
	 */
	@Override
	public String toString() {
		return "LogisticsInformation [waybillNumber=" + waybillNumber
				+ ", companyName=" + companyName + ", address=" + address
				+ ", consignee=" + consignee + ", phoneNumber=" + phoneNumber
				+ ", electricNumber=" + electricNumber + ", goodsName="
				+ goodsName + "]";
	}

}
