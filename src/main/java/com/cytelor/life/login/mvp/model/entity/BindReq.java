/*
 * Holds a mobile number, an SMS code and its id, an image code and its id, and a third-party
 * token. The six-argument constructor also fixes isRefresh, type and system, while the no-argument
 * one leaves every field null. There are only getters, so no method can change a value after
 * construction.
 */
package com.cytelor.life.login.mvp.model.entity;

import java.io.Serializable;

public class BindReq implements Serializable {

    /**
     * mobile : xxx
     * smsId : 123
     * smsCode : 123
     * graphId : 56ab2818-f5c2-46a0-9f8b-ba9cc1860a2a
     * graphCode : ccbyu
     */

    private String mobile;
    private String smsId;
    private String smsCode;
    private String graphId;
    private String graphCode;
    private String thirdToken;
    private String isRefresh;
    private String type;
    private String system;

    /**
     * All six parameters are Strings, so a swapped pair still compiles; the order is mobile,
     * smsId, smsCode, graphId, graphCode, thirdToken.
     */
    public BindReq(String mobile, String smsId, String smsCode, String graphId, String graphCode, String thirdToken) {
        this.mobile = mobile;
        this.smsId = smsId;
        this.smsCode = smsCode;
        this.graphId = graphId;
        this.graphCode = graphCode;
        this.thirdToken = thirdToken;
        // These three are not parameters: every object built here gets "1", "app" and "gh".
        isRefresh = "1";
        type = "app";
        system = "gh";
    }

    public BindReq() {
    }

    public String getGraphCode() {
        return graphCode;
    }

    public String getGraphId() {
        return graphId;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getSystem() {
        return system;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getType() {
        return type;
    }
}
