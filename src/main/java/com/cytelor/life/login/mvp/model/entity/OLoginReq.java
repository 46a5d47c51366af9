/*
 * Holds a mobile number, type and system, set only by the constructor, with isRefresh always "1".
 */
package com.cytelor.life.login.mvp.model.entity;

public class OLoginReq {
    private String mobile;
    private String system;
    private String type;
    private String isRefresh;

    /**
     * Arguments come as mobile, type, system, which differs from the field order; new OLoginReq(m,
     * "app", s) sets type to "app".
     */
    public OLoginReq(String mobile, String type, String system) {
        this.mobile = mobile;
        this.type = type;
        this.system = system;
        this.isRefresh = "1";
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }
}
