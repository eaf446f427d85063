/*
 * Plain data holder for a courier's account, rating, company and location fields, filled by
 * setters or the long constructor and read back through getters. Two getters derive their values:
 * isBusy from active and getExpName from minfo. toString writes the fields as JSON-like text
 * nested under a data key, embedding minfo and currentPos through their own toString.
 */
package com.kd.logic.api.model;

import java.util.List;

/**
 * User profile sent as a Payload, so it must stay Serializable. Non-null minfo, currentPos and
 * pathPoints values must be serializable too, or serialization fails.
 */
public class CourierInfo implements Payload {

	/**
	 * Fixed, so serialized forms are matched by this number instead of one computed from the class
	 * layout.
	 */
	private static final long serialVersionUID = -2769861072200939721L;
	/**
	 * CourierAdapter only compares this with "0". The avatar image itself is fetched by mobile,
	 * not by this value.
	 */
	private String headImage;
	private int userId; // 用户ID
	/**
	 * Also the key of the avatar url in ImageLoader.
	 */
	private String mobile; // 用户手机号
	private String mid;
	private int utype; // 用户类型
	/**
	 * activeState (int) and active (boolean) are separate fields. Setting one never updates the
	 * other.
	 */
	private int activeState; // 激活状态
	/**
	 * isBusy reads this flag, not activeState.
	 */
	private boolean active; // 是否已激活
	private long lastValidate; // 最后一次验证的时间戳
	private long regTime; // 注册时间戳
	private long lastTime; // 最后登陆时间戳
	private int coin; // 用户的存储的酷币
	private String idCard; // 身份证号
	private int score; // 评分
	private int rateCount; // 评分数量
	/**
	 * minfo carries its own idCard and an int expId next to the String expId here. This class does
	 * not keep the two in step.
	 */
	private PersonInfo minfo; // 用户的基本信息
	/**
	 * Kept as text. CourierAdapter parses it as a 1-based company index, so it must hold digits
	 * for rows to bind.
	 */
	private String expId;
	private String regIp; // 注册IP
	private int welcome; // 欢迎页显示标志
	/**
	 * Printed through Position.toString inside this class's toString.
	 */
	private Position currentPos; // 当前位置
	/**
	 * The list is kept as passed, not copied, so later changes by the caller show through.
	 */
	private List<List<Coordinate>> pathPoints; // 路径坐标点
	/**
	 * Only set through setNumber. The long constructor leaves it at 0, and toString prints it
	 * first.
	 */
	private int number;
	public List<List<Coordinate>> getPathPoints() {
		return pathPoints;
	}

	public void setPathPoints(List<List<Coordinate>> pathPoints) {
		this.pathPoints = pathPoints;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	
	
	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public int getUtype() {
		return utype;
	}

	public void setUtype(int utype) {
		this.utype = utype;
	}

	public int getActiveState() {
		return activeState;
	}

	public void setActiveState(int activeState) {
		this.activeState = activeState;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public long getLastValidate() {
		return lastValidate;
	}

	public void setLastValidate(long lastValidate) {
		this.lastValidate = lastValidate;
	}

	public long getRegTime() {
		return regTime;
	}

	public void setRegTime(long regTime) {
		this.regTime = regTime;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRateCount() {
		return rateCount;
	}

	public void setRateCount(int rateCount) {
		this.rateCount = rateCount;
	}

	public PersonInfo getMinfo() {
		return minfo;
	}

	public void setMinfo(PersonInfo minfo) {
		this.minfo = minfo;
	}

	// A courier who is not active takes no new pickups.
	public boolean isBusy() {
		return !active;
	}

	/**
	 * Derived, not stored: the company comes from minfo, and a missing minfo gives null instead of
	 * an exception.
	 */
	public String getExpName() {
		return minfo == null ? null : minfo.getCompany();
	}

	public String getExpId() {
		return expId;
	}

	public void setExpId(String expId) {
		this.expId = expId;
	}

	public String getRegIp() {
		return regIp;
	}

	public void setRegIp(String regIp) {
		this.regIp = regIp;
	}

	public int getWelcome() {
		return welcome;
	}

	public void setWelcome(int welcome) {
		this.welcome = welcome;
	}

	public Position getCurrentPos() {
		return currentPos;
	}

	public void setCurrentPos(Position currentPos) {
		this.currentPos = currentPos;
	}

	/**
	 * Leaves every field at its default: null references, 0 for numbers and false for active.
	 */
	public CourierInfo() {
		super();
	}

	/**
	 * Sets every field except headImage, pathPoints and number. Those stay null or 0 until their
	 * setters are called.
	 */
	public CourierInfo(int userId, String mobile, String mid, int utype,
			int activeState, boolean active, long lastValidate, long regTime,
			long lastTime, int coin, String idCard, int score, int rateCount,
			PersonInfo minfo, String expId, String regIp, int welcome,
			Position currentPos) {
		super();
		this.userId = userId;
		this.mobile = mobile;
		this.mid = mid;
		this.utype = utype;
		this.activeState = activeState;
		this.active = active;
		this.lastValidate = lastValidate;
		this.regTime = regTime;
		this.lastTime = lastTime;
		this.coin = coin;
		this.idCard = idCard;
		this.score = score;
		this.rateCount = rateCount;
		this.minfo = minfo;
		this.expId = expId;
		this.regIp = regIp;
		this.welcome = welcome;
		this.currentPos = currentPos;
	}

	/**
	 * The output is JSON-like: the outer data key is unquoted and String fields are wrapped in
	 * quotes as they are, so a null mobile prints as "null" in quotes, while an absent minfo or
	 * currentPos prints a bare null. For example, userId 7 with number 0 starts
	 * {data:{"number":0,"id":7.
	 */
	@Override
	public String toString() {
		return "{data:{" + "\"number\":" + this.number + ","  + "\"id\":" + this.userId + ", \"mobile\":\"" + this.mobile
				+ "\", \"mid\":\"" + this.mid + "\", \"utype\":" + this.utype
				+ ", \"isactive\":" + this.activeState + ", \"active\":"
				+ this.active + ", \"lastvalidate\":" + this.lastValidate
				+ ", \"regtime\":" + this.regTime + ", \"lasttime\":"
				+ this.lastTime + ", \"coin\":" + this.coin + ", \"idcard\":\""
				+ this.idCard + "\", \"score\":" + this.score
				+ ", \"ratecount\":" + this.rateCount + ", \"minfo\":"
				+ this.minfo + ", \"expid\":\"" + this.expId + "\", \"regip\":\""
				+ this.regIp + "\", \"welcome\":" + this.welcome
				+ ", \"currentpos\":" + this.currentPos + "}}";
	}
}
