/*
 * Generic API reply holding an error code, an error message and a raw data string. The callbacks
 * treat error code 0 as success and parse the data themselves.
 */
package com.kd.logic.api.result;

public class BaseResponse implements Response {
	private String errMsg;
	private String data;
	private int errCode;
	public String getErrMsg() {
		return errMsg;
	}
	public void setErrMsg(String errmsg) {
		this.errMsg = errmsg;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public int getErrCode() {
		return errCode;
	}
	public void setErrCode(int errcode) {
		this.errCode = errcode;
	}
	public BaseResponse(){}
	/**
	 * The argument order is message, then data, then code.
	 */
	public BaseResponse(String errmsg,String data,int errcode){
		this.errMsg = errmsg;
		this.data = data;
		this.errCode = errcode;
	}
	@Override
	public String toString() {
		// The label reads BaseResp rather than the class name.
		return "BaseResp [errmsg=" + errMsg + ", data=" + data + ", errcode="
				+ errCode + "]";
	}
}
