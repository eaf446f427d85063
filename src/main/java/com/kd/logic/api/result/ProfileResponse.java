/*
 * Response wrapper holding a RefreshInfo as profileInfo, which is null until setProfileInfo is
 * called.
 */
package com.kd.logic.api.result;

import com.kd.logic.api.model.RefreshInfo;

public class ProfileResponse  implements Response{
	private RefreshInfo profileInfo = null;

	public RefreshInfo getProfileInfo() {
		return profileInfo;
	}

	public void setProfileInfo(RefreshInfo profileInfo) {
		this.profileInfo = profileInfo;
	}
	
}
