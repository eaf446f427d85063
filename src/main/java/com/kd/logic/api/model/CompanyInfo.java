/*
 * Holds one company entry: an int id, a name, a phone, a pinyinindex and an expressabname. Values
 * come through accessors or the five-argument constructor. The class is Serializable with a fixed
 * serialVersionUID, and toString prints all five fields.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

public class CompanyInfo implements Serializable {

    /**
     * Keeping this value fixed lets serialized CompanyInfo objects be read back after the class is
     * edited. Changing it breaks reading older serialized copies.
     */
    private static final long serialVersionUID = -7410574401172191181L;
    
    /**
     * id is a primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String phone;
    private String pinyinindex;
    private String expressabname;
    
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPinyinindex() {
        return pinyinindex;
    }
    public void setPinyinindex(String pinyinindex) {
        this.pinyinindex = pinyinindex;
    }
    public String getExpressabname() {
        return expressabname;
    }
    public void setExpressabname(String expressabname) {
        this.expressabname = expressabname;
    }
    
    @Override
    public String toString() {
        return "CompanyInfo [id=" + id + ", name=" + name + ", phone=" + phone + ", pinyinindex=" + pinyinindex
                + ", expressabname=" + expressabname + "]";
    }
    
    public CompanyInfo() {
        super();
    }
    public CompanyInfo(int id, String name, String phone, String pinyinindex, String expressabname) {
        super();
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.pinyinindex = pinyinindex;
        this.expressabname = expressabname;
    }
}
