/*
 * Holds a contact name and mobile as a Serializable pair, filled either by the two-argument
 * constructor or by setters. toString labels it RapidExpressMinfo.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class RapidExpressContact implements Serializable {
    /**
     * A RapidExpressInfo that holds this contact in dinfo is serialized together with it. Both
     * serialVersionUIDs must stay unchanged for old serialized copies to read back.
     */
    private static final long serialVersionUID = 1138594901131956683L;
    
    // 名字
    private String name;
    
    // 手机号
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public RapidExpressContact(String name, String mobile) {
        super();
        this.name = name;
        this.mobile = mobile;
    }

    public RapidExpressContact() {
        super();
    }

    @Override
    public String toString() {
        return "RapidExpressMinfo [name=" + name + ", mobile=" + mobile + "]";
    }
    
}
