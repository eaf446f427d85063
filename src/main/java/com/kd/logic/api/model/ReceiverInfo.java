/*
 * Holds one record: an errcode, ids, an int status, String times, the from and to mobiles,
 * frommeme and tomeme, an address, an order number, evaluation ints, two Position values, a
 * PersonInfo and an InfoDetail. getPosition, getLocation and getCoordinates are read-only aliases
 * of toePos, and getExpId is an alias of ecom. NearbyMarkerListener stores instances in a Bundle
 * through putSerializable, which requires Payload to be Serializable.
 */
package com.kd.logic.api.model;

/**
 * 接收到信息后的实体
 * 
 */

public class ReceiverInfo implements Payload {

	/**
	 * serialVersionUID is 1L. Changing it makes previously serialized ReceiverInfo objects
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * errcode sits on the same object as the record fields, so one instance carries both the
	 * result code and the data.
	 */
	private int errcode;

	private String id;
	private String eid;
	/**
	 * ecom is also what getExpId returns, so setting ecom changes both getters.
	 */
	private int ecom;
	private int estatus;
	/**
	 * createtime, toetime, frometime and finishtime are Strings, and no format is checked here.
	 */
	private String createtime;
	private String frommobile;
	private String frommeme;
	private String fromemobile;
	private String tomeme;
	private String toemobile;
	private String tomobile;
	private String toaddress;
	private String toetime;
	private String frometime;
	private String finishtime;
	/**
	 * toorderno, evalToToe, evalToeTo and bestreceivetime are ints that read 0 when never set. A
	 * stored 0 cannot be told apart from a missing value.
	 */
	private int toorderno;
	private int evalToToe;
	private int evalToeTo;
	private int bestreceivetime;
	/**
	 * fromePos and toePos are separate references. Only toePos feeds the three location aliases
	 * and the map marker built in NearbyMarkerListener.
	 */
	private Position fromePos;
	private Position toePos;
	private PersonInfo eInfo;
	private InfoDetail express;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public int getEcom() {
		return ecom;
	}

	public void setEcom(int ecom) {
		this.ecom = ecom;
	}

	public int getEstatus() {
		return estatus;
	}

	public void setEstatus(int estatus) {
		this.estatus = estatus;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getFrommobile() {
		return frommobile;
	}

	public void setFrommobile(String frommobile) {
		this.frommobile = frommobile;
	}

	public String getFrommeme() {
		return frommeme;
	}

	public void setFrommeme(String frommeme) {
		this.frommeme = frommeme;
	}

	public String getFromemobile() {
		return fromemobile;
	}

	public void setFromemobile(String fromemobile) {
		this.fromemobile = fromemobile;
	}

	public String getTomeme() {
		return tomeme;
	}

	public void setTomeme(String tomeme) {
		this.tomeme = tomeme;
	}

	public String getToemobile() {
		return toemobile;
	}

	public void setToemobile(String toemobile) {
		this.toemobile = toemobile;
	}

	public String getTomobile() {
		return tomobile;
	}

	public void setTomobile(String tomobile) {
		this.tomobile = tomobile;
	}

	public String getToaddress() {
		return toaddress;
	}

	public void setToaddress(String toaddress) {
		this.toaddress = toaddress;
	}

	public String getToetime() {
		return toetime;
	}

	public void setToetime(String toetime) {
		this.toetime = toetime;
	}

	public String getFrometime() {
		return frometime;
	}

	public void setFrometime(String frometime) {
		this.frometime = frometime;
	}

	public String getFinishtime() {
		return finishtime;
	}

	public void setFinishtime(String finishtime) {
		this.finishtime = finishtime;
	}

	public int getToorderno() {
		return toorderno;
	}

	public void setToorderno(int toorderno) {
		this.toorderno = toorderno;
	}

	public int getEvalToToe() {
		return evalToToe;
	}

	public void setEvalToToe(int evalToToe) {
		this.evalToToe = evalToToe;
	}

	public int getEvalToeTo() {
		return evalToeTo;
	}

	public void setEvalToeTo(int evalToeTo) {
		this.evalToeTo = evalToeTo;
	}

	public int getBestreceivetime() {
		return bestreceivetime;
	}

	public void setBestreceivetime(int bestreceivetime) {
		this.bestreceivetime = bestreceivetime;
	}

	public Position getFromePos() {
		return fromePos;
	}

	public void setFromePos(Position fromePos) {
		this.fromePos = fromePos;
	}

	public Position getToePos() {
		return toePos;
	}

	// A parcel's place on the map is where its courier is (toePos); ids and names collect the
	// parcels merged at one place.
	private String ids;
	private String names;

	/**
	 * getPosition, getLocation and getCoordinates each return the same toePos reference. A null
	 * toePos gives null from all three, and setToePos changes what all three return.
	 */
	public Position getPosition() {
		return toePos;
	}

	public Position getLocation() {
		return toePos;
	}

	public Position getCoordinates() {
		return toePos;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getNames() {
		return names;
	}

	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * getExpId has no field of its own and reads ecom. For example, setEcom(3) makes getExpId()
	 * return 3.
	 */
	public int getExpId() {
		return ecom;
	}

	/**
	 * Apart from the full constructor, this is the only writer of toePos. NearbyMarkerListener
	 * reads getToePos for the marker point and needs it to be non-null there.
	 */
	public void setToePos(Position toePos) {
		this.toePos = toePos;
	}

	public PersonInfo getEInfo() {
		return eInfo;
	}

	public void setEInfo(PersonInfo eInfo) {
		this.eInfo = eInfo;
	}

	public InfoDetail getExpress() {
		return express;
	}

	public void setExpress(InfoDetail express) {
		this.express = express;
	}

	public ReceiverInfo() {
		super();
	}

	/**
	 * Takes all twenty-four record fields in declaration order, from errcode to express.
	 * Neighbouring arguments often share a type, so a swapped pair compiles without error. ids and
	 * names are not parameters and stay null.
	 */
	public ReceiverInfo(int errcode, String id, String eid, int ecom, int estatus, String createtime,
			String frommobile, String frommeme, String fromemobile, String tomeme, String toemobile, String tomobile,
			String toaddress, String toetime, String frometime, String finishtime, int toorderno, int evalToToe,
			int evalToeTo, int bestreceivetime, Position fromePos, Position toePos, PersonInfo eInfo,
			InfoDetail express) {
		super();
		this.errcode = errcode;
		this.id = id;
		this.eid = eid;
		this.ecom = ecom;
		this.estatus = estatus;
		this.createtime = createtime;
		this.frommobile = frommobile;
		this.frommeme = frommeme;
		this.fromemobile = fromemobile;
		this.tomeme = tomeme;
		this.toemobile = toemobile;
		this.tomobile = tomobile;
		this.toaddress = toaddress;
		this.toetime = toetime;
		this.frometime = frometime;
		this.finishtime = finishtime;
		this.toorderno = toorderno;
		this.evalToToe = evalToToe;
		this.evalToeTo = evalToeTo;
		this.bestreceivetime = bestreceivetime;
		this.fromePos = fromePos;
		this.toePos = toePos;
		this.eInfo = eInfo;
		this.express = express;
	}

	@Override
	public String toString() {
		// Prints every constructor field, labelling evalToToe and evalToeTo as eval_to_toe and
		// eval_toe_to, and leaves out ids and names. Nested Position, PersonInfo and InfoDetail
		// values print through their own toString.
		return "ReceiverInfo [errcode=" + errcode + ", id=" + id + ", eid=" + eid + ", ecom=" + ecom + ", estatus="
				+ estatus + ", createtime=" + createtime + ", frommobile=" + frommobile + ", frommeme=" + frommeme
				+ ", fromemobile=" + fromemobile + ", tomeme=" + tomeme + ", toemobile=" + toemobile + ", tomobile="
				+ tomobile + ", toaddress=" + toaddress + ", toetime=" + toetime + ", frometime=" + frometime
				+ ", finishtime=" + finishtime + ", toorderno=" + toorderno + ", eval_to_toe=" + evalToToe
				+ ", eval_toe_to=" + evalToeTo + ", bestreceivetime=" + bestreceivetime + ", fromePos=" + fromePos
				+ ", toePos=" + toePos + ", eInfo=" + eInfo + ", express=" + express + "]";
	}

}
