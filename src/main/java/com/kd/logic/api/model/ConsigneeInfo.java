/*
 * Holds one consignee's name, detail, address and phone as strings and can render the non-empty
 * ones as labelled lines. It is Serializable with a fixed version id.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class ConsigneeInfo implements Serializable {

	private static final long serialVersionUID = -8626761743023329237L;
	private String receiverName; // 收货人姓名
	private String detail; // 详情
	private String address; // 收货人地址
	private String phone; // 收货人电话

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Fields are emitted in the order name, phone, address, detail, one per line, and empty ones
	 * are skipped. For example, name "A" and address "B" alone give "收货人姓名: A\n收货人地址: B".
	 */
	@Override
	public String toString() {
		// Starting from the empty string lets the first non-empty field open the text with no
		// leading newline.
		String str = "";
		str = joinField(str, this.receiverName, "收货人姓名: ");
		str = joinField(str, this.phone, "收货人电话: ");
		str = joinField(str, this.address, "收货人地址: ");
		str = joinField(str, this.detail, "详情: ");

		return str;
	}

	// 非空的 b 以 prefix 为前缀换行追加到 a；b 为空时 a 保持不变
	private String joinField(String a, String b, String prefix) {
		// A null field is treated like an empty one, so it is skipped and never printed as the
		// text null.
		b = b == null ? "" : b;
		// For example, a = "x" with a non-empty b gives "x", a newline, then prefix and b.
		if (a.equals("") && b.equals("")) {
			a = "";
		} else if (a.equals("") && !b.equals("")) {
			a = prefix + b;
		} else if (!a.equals("") && !b.equals("")) {
			a = a + "\n" + prefix + b;
		}

		return a;
	}
}
