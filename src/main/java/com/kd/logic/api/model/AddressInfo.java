/*
 * Holds one postal address split into province, city, district and street, plus a postal code, a
 * numeric type and a free-text note. Each value is read and written through a plain getter and
 * setter with no checks.
 */
package com.kd.logic.api.model;

public class AddressInfo {
	private String province;// 省
	private String city;// 市
	private String district;// 区
	private String street;// 街道
	private String postalCode;// 邮编
	/**
	 * Stays 0 until setAddressType is called; nothing in this class gives particular values a
	 * meaning.
	 */
	private int addressType;// 地址类型
	private String note; // 解释性说明

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public int getAddressType() {
		return addressType;
	}

	public void setAddressType(int addressType) {
		this.addressType = addressType;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

}
