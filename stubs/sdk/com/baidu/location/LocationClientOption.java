// Stand-in for the Baidu location SDK: local, plain replacement; not the real SDK.
package com.baidu.location;

public class LocationClientOption {
    /**
     * This stub's LocationClient reads only addrType.
     */
    boolean openGps;
    String addrType;
    String coorType;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** "all" asks for the address text and its parts with each fix. */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
