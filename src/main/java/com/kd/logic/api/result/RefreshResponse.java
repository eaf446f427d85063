package com.kd.logic.api.result;

import com.kd.logic.api.model.UserList;

/**
 * Carries a UserList plus the canEasy and zoneFast flags from the reply (caneasy, zonefast); both start false.
 */
public class RefreshResponse implements Response {
	private UserList  state;
	private boolean canEasy;
	private boolean zoneFast;

	public UserList getState() {
		return state;
	}
	public void setState(UserList state) {
		this.state = state;
	}
	public boolean isCanEasy() {
		return canEasy;
	}
	public void setCanEasy(boolean canEasy) {
		this.canEasy = canEasy;
	}
	public boolean isZoneFast() {
		return zoneFast;
	}
	public void setZoneFast(boolean zoneFast) {
		this.zoneFast = zoneFast;
	}
}
