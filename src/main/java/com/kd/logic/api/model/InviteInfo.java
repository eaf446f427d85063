package com.kd.logic.api.model;

/**
 * Invitation entry. userId is a String here, while CourierInfo uses an int. state stays null until
 * set.
 */
public class InviteInfo {
	private String userId;
	private long time;
	private String message;
	private InviteState state;
	private String nickname;
	private String avatar; //头像
	private int type; //邀请人类型
	/**
	 * Declaration order fixes each constant's ordinal(). Reordering or inserting constants changes
	 * any stored ordinal values.
	 */
	public static enum InviteState {
		BEINVITEED,   //被邀请
		BEREFUSED, 	  //被拒绝
		BEAGREED,      //被同意
		BEAPPLYED,     //被申请
		AGREED,        //同意
		REFUSED
	}
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public InviteState getState() {
		return state;
	}
	public void setState(InviteState state) {
		this.state = state;
	}
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
