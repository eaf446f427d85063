/*
 * Holds one account record as a Response. It carries numeric ids and flags, a mobile, three long
 * times, coin, score and ratecount counters, idcard, minfo, regip and welcome texts, and an
 * optional RapidExpressInfo. Every field has a plain getter and setter, and no value is checked.
 * An instance is built empty or from the sixteen-argument constructor, and rapidExpress can only
 * be supplied through its setter.
 */
package com.kd.logic.api.model;

import com.kd.logic.api.result.Response;

public class UserInfo implements Response {

	/**
	 * nickname is also set only through setNickname. The full constructor and toString both leave it
	 * out, so a UserInfo built by that constructor has a null nickname.
	 */
	private String nickname;
	private int id;
	private String mobile;
	/**
	 * mid, utype, isactive and expid are int codes with no allowed range defined here. isactive is
	 * an int rather than a boolean, so any value is stored.
	 */
	private int mid;
	private int utype;
	private int isactive;
	/**
	 * lastvalidate, regtime and lasttime are longs that default to 0. No unit and no order among
	 * them is enforced.
	 */
	private long lastvalidate;
	private long regtime;
	private long lasttime;
	private int coin;
	private String idcard;
	private int score;
	private int ratecount;
	private String minfo;
	private int expid;
	private String regip;
	private String welcome;
	
	/**
	 * rapidExpress starts as null and neither constructor takes it. getRapidExpress returns null
	 * unless setRapidExpress was called.
	 */
	private RapidExpressInfo rapidExpress;
	
	public RapidExpressInfo getRapidExpress() {
        return rapidExpress;
    }

    public void setRapidExpress(RapidExpressInfo rapidExpress) {
        this.rapidExpress = rapidExpress;
    }

    public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getMid() {
		return mid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public int getUtype() {
		return utype;
	}

	public void setUtype(int utype) {
		this.utype = utype;
	}

	public int getIsactive() {
		return isactive;
	}

	public void setIsactive(int isactive) {
		this.isactive = isactive;
	}

	public long getLastvalidate() {
		return lastvalidate;
	}

	public void setLastvalidate(long lastvalidate) {
		this.lastvalidate = lastvalidate;
	}

	public long getRegtime() {
		return regtime;
	}

	public void setRegtime(long regtime) {
		this.regtime = regtime;
	}

	public long getLasttime() {
		return lasttime;
	}

	public void setLasttime(long lasttime) {
		this.lasttime = lasttime;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRatecount() {
		return ratecount;
	}

	public void setRatecount(int ratecount) {
		this.ratecount = ratecount;
	}

	public String getMinfo() {
		return minfo;
	}

	public void setMinfo(String minfo) {
		this.minfo = minfo;
	}

	public int getExpid() {
		return expid;
	}

	public void setExpid(int expid) {
		this.expid = expid;
	}

	public String getRegip() {
		return regip;
	}

	public void setRegip(String regip) {
		this.regip = regip;
	}

	public String getWelcome() {
		return welcome;
	}

	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}

	public UserInfo() {
		super();
	}

	/**
	 * Assigns its sixteen arguments in the listed order. Runs of adjacent ints (mid, utype,
	 * isactive) and longs (lastvalidate, regtime, lasttime) mean a swapped argument compiles
	 * silently.
	 */
	public UserInfo(int id, String mobile, int mid, int utype, int isactive,
			long lastvalidate, long regtime, long lasttime, int coin,
			String idcard, int score, int ratecount, String minfo, int expid,
			String regip, String welcome) {
		super();
		this.id = id;
		this.mobile = mobile;
		this.mid = mid;
		this.utype = utype;
		this.isactive = isactive;
		this.lastvalidate = lastvalidate;
		this.regtime = regtime;
		this.lasttime = lasttime;
		this.coin = coin;
		this.idcard = idcard;
		this.score = score;
		this.ratecount = ratecount;
		this.minfo = minfo;
		this.expid = expid;
		this.regip = regip;
		this.welcome = welcome;
	}

	@Override
	public String toString() {
		// Prints only the sixteen constructor fields. rapidExpress is not shown, so a logged
		// UserInfo gives no sign of its rapid express data.
		return "UserInfo [id=" + id + ", mobile=" + mobile + ", mid=" + mid
				+ ", utype=" + utype + ", isactive=" + isactive
				+ ", lastvalidate=" + lastvalidate + ", regtime=" + regtime
				+ ", lasttime=" + lasttime + ", coin=" + coin + ", idcard="
				+ idcard + ", score=" + score + ", ratecount=" + ratecount
				+ ", minfo=" + minfo + ", expid=" + expid + ", regip=" + regip
				+ ", welcome=" + welcome + "]";
	}
	
}
