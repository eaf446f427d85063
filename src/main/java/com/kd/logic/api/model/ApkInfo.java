/*
 * Holds one response made of an int errcode, an errmsg text and an ApkInfoData payload, each read
 * and written through plain accessors. An instance comes empty from the no-argument constructor or
 * filled from the three-argument one. toString prints all three, with data printed through
 * ApkInfoData's own toString.
 */
package com.kd.logic.api.model;

public class ApkInfo {
    private int errcode;
    private String errmsg;
    private ApkInfoData data;
    public int getErrcode() {
        return errcode;
    }
    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
    public String getErrmsg() {
        return errmsg;
    }
    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    public ApkInfoData getData() {
        return data;
    }
    public void setData(ApkInfoData data) {
        this.data = data;
    }
    public ApkInfo() {
        super();
    }
    public ApkInfo(int errcode, String errmsg, ApkInfoData data) {
        super();
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.data = data;
    }
    @Override
    public String toString() {
        return "ApkInfo [errcode=" + errcode + ", errmsg=" + errmsg + ", data=" + data + "]";
    }
    
    
}
