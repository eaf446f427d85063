package com.kd.logic.api.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Personal data nested in CourierInfo.minfo. Its expId is an int, while CourierInfo.expId is a String.
 */
public class PersonInfo implements Serializable {

	private static final long serialVersionUID = 7309786299254368993L;

	private String name; // 姓名
	private String idCard; // 身份证号
	private int expId;
	private String address; // 地址
	private String company; // 所属公司
	private int score; // 评分

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public int getExpId() {
		return expId;
	}

	public void setExpId(int expId) {
		this.expId = expId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Builds a JSON-style object with text fields quoted and expId and score bare. CourierInfo
	 * embeds this text as its minfo value.
	 */
	@Override
	public String toString() {
		return "{" + "\"name\":" + JSONObject.quote(this.name) + ", \"idcard\":"
				+ JSONObject.quote(this.idCard) + ", \"expid\":" + this.expId + ", \"address\":"
				+ JSONObject.quote(this.address) + ", \"company\":" + JSONObject.quote(this.company)
				+ ", \"score\":" + this.score + "}";
	}
}
