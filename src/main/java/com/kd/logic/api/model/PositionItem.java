/*
 * Pairs one address string with a choose flag. toString prints it under the label
 * PositionItemInfo.
 */
package com.kd.logic.api.model;

public class PositionItem {
    private String address;
    private boolean choose;
    
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The boolean getter uses the get prefix, getChoose, instead of isChoose. JavaBeans
     * introspection accepts either form, so choose is still exposed as a readable property.
     */
    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
    
    public PositionItem() {
        super();
    }

    public PositionItem(String address, boolean choose) {
        super();
        this.address = address;
        this.choose = choose;
    }

    @Override
    public String toString() {
        return "PositionItemInfo [address=" + address + ", choose=" + choose + "]";
    }

}
