/*
 * Carries one version entry: a version string, an int must flag, a list of description lines, a
 * downloadurl and a code. Fields are stored by reference with no checks. The list given to the
 * constructor or setDescription is the same list that getDescription returns, so later changes to
 * it show through.
 */
package com.kd.logic.api.model;

import java.util.List;

public class ApkInfoData {
    private String version;
    /**
     * must is an int with no range enforced here, so any value is stored and an unset value reads
     * as 0.
     */
    private int must;
    private List<String> description;
    private String downloadurl;
    private String code;
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public int getMust() {
        return must;
    }
    public void setMust(int must) {
        this.must = must;
    }
    public List<String> getDescription() {
        return description;
    }
    public void setDescription(List<String> description) {
        this.description = description;
    }
    public String getDownloadurl() {
        return downloadurl;
    }
    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public ApkInfoData(String version, int must, List<String> description, String downloadurl, String code) {
        super();
        this.version = version;
        this.must = must;
        this.description = description;
        this.downloadurl = downloadurl;
        this.code = code;
    }
    public ApkInfoData() {
        super();
    }
    @Override
    public String toString() {
        return "ApkInfoData [version=" + version + ", must=" + must + ", description=" + description + ", downloadurl="
                + downloadurl + ", code=" + code + "]";
    }
    
}
