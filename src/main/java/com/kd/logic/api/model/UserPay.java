/*
 * Carries a payment reply as three Strings: errmsg, paystr and errcode. They are set through
 * setters or through the three-argument constructor, whose order is errmsg, paystr, errcode.
 */
package com.kd.logic.api.model;

import com.kd.logic.api.result.Response;

public class UserPay implements Response {

	private String errmsg;
	private String paystr;
	/**
	 * errcode is a String here, unlike the int errcode in ApkInfo and ReceiverInfo, so checks
	 * against it are text comparisons.
	 */
	private String errcode;
	
	public String getErrmsg() {
		return errmsg;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public String getPaystr() {
		return paystr;
	}
	public void setPaystr(String paystr) {
		this.paystr = paystr;
	}
	public String getErrcode() {
		return errcode;
	}
	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}
	public UserPay() {
		super();
	}
	public UserPay(String errmsg, String paystr, String errcode) {
		super();
		this.errmsg = errmsg;
		this.paystr = paystr;
		this.errcode = errcode;
	}
	
	@Override
	public String toString() {
		return "UserPay [errmsg=" + errmsg + ", paystr=" + paystr
				+ ", errcode=" + errcode + "]";
	}
	
}
