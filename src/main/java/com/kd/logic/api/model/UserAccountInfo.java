/*
 * Holds a phone, a uss value and a hascoupon flag, set through the three-argument constructor or
 * through setters.
 */
package com.kd.logic.api.model;

public class UserAccountInfo {
    private String phone;
    private String uss;
    /**
     * hascoupon is public and also has getHascoupon and setHascoupon, so it can be written
     * directly without going through the setter.
     */
    public boolean hascoupon;
    
    public UserAccountInfo() {
        super();
    }

    public UserAccountInfo(String phone, String uss, boolean hascoupon) {
        super();
        this.phone = phone;
        this.uss = uss;
        this.hascoupon = hascoupon;
    }

    @Override
    public String toString() {
        return "UserAccountInfo [phone=" + phone + ", uss=" + uss + ", hascoupon=" + hascoupon + "]";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUss() {
        return uss;
    }

    public void setUss(String uss) {
        this.uss = uss;
    }

    public boolean getHascoupon() {
        return hascoupon;
    }

    public void setHascoupon(boolean hascoupon) {
        this.hascoupon = hascoupon;
    }
}
