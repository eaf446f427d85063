/*
 * Response wrapper for a UserAccountInfo, which is null until set. toString embeds the account
 * object's own toString output.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.UserAccountInfo;

public class LoginResponse implements Response{
	private UserAccountInfo accountInfo = null;

	public UserAccountInfo getAccountInfo() {
		return accountInfo;
	}
	public void setAccountInfo(UserAccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}
	@Override
	public String toString() {
		return "LoginResp [accountInfo=" + accountInfo + "]";
	}
	
}
