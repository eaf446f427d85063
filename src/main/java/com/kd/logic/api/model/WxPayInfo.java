/*
 * Holds one payment preparation reply: an int retcode, a retmsg, and seven String fields: appid,
 * noncestr, packageName, prepayid, timestamp, sign and partnerid. The class is Serializable with a
 * fixed id. It is filled by setters or by the nine-argument constructor, and no field is validated
 * or derived.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class WxPayInfo implements Serializable {

    /**
     * Keeping this serialVersionUID unchanged keeps earlier serialized WxPayInfo objects readable.
     */
    private static final long serialVersionUID = 2780406349268394594L;
    
    /**
     * retcode is an int that reads 0 when it was never set.
     */
    private int retcode;
    private String retmsg;
    private String appid;
    private String noncestr;
    private String packageName;
    private String prepayid;
    /**
     * timestamp is a String rather than a number, so it is stored exactly as given with no
     * parsing.
     */
    private String timestamp;
    /**
     * sign is stored as given. This class neither computes it nor checks it against the other
     * fields.
     */
    private String sign;
    private String partnerid;
    
    public int getRetcode() {
        return retcode;
    }
    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }
    public String getRetmsg() {
        return retmsg;
    }
    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }
    public String getAppid() {
        return appid;
    }
    public void setAppid(String appid) {
        this.appid = appid;
    }
    public String getNoncestr() {
        return noncestr;
    }
    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getPrepayid() {
        return prepayid;
    }
    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getPartnerid() {
        return partnerid;
    }
    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }
    
    @Override
    public String toString() {
        return "WxPayInfo [retcode=" + retcode + ", retmsg=" + retmsg + ", appid=" + appid + ", noncestr=" + noncestr
                + ", packageName=" + packageName + ", prepayid=" + prepayid + ", timestamp=" + timestamp + ", sign="
                + sign + ", partnerid=" + partnerid + "]";
    }
    
    /**
     * Parameters follow field order, and eight of the nine are Strings. Swapped arguments, such as
     * appid and partnerid, compile without error.
     */
    public WxPayInfo(int retcode, String retmsg, String appid, String noncestr, String packageName, String prepayid,
            String timestamp, String sign, String partnerid) {
        super();
        this.retcode = retcode;
        this.retmsg = retmsg;
        this.appid = appid;
        this.noncestr = noncestr;
        this.packageName = packageName;
        this.prepayid = prepayid;
        this.timestamp = timestamp;
        this.sign = sign;
        this.partnerid = partnerid;
    }
    public WxPayInfo() {
        super();
    }
    
}
