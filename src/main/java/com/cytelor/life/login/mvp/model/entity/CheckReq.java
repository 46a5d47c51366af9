/*
 * Holds an account to look up, given as either a mobile number or a name, together with system and
 * type, plus image-code and third-party-token fields. The four-argument constructor places the
 * account value by its flag. graphId, graphCode and thirdToken are filled only through setters,
 * and the no-argument constructor leaves everything null.
 */
package com.cytelor.life.login.mvp.model.entity;

public class CheckReq {
    /**
     * name : xxx
     * type : web
     * system : winlife
     */
    private String name;
    private String mobile;
    private String type;
    private String system;
    private String graphId;
    private String graphCode;
    private String thirdToken;

    /**
     * isMobile picks the field for the first argument and the other stays null: new
     * CheckReq("abc", s, t, false) sets name to "abc" and leaves mobile null. Note that system
     * comes before type here.
     */
    public CheckReq(String mobile, String system, String type, boolean isMobile) {
        if (isMobile){
            this.mobile = mobile;
        }else {
            this.name = mobile;
        }
        this.system = system;
        this.type = type;
    }

    public CheckReq() {
    }

    public String getGraphCode() {
        return graphCode;
    }

    public String getGraphId() {
        return graphId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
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

    public void setGraphCode(String graphCode) {
        this.graphCode = graphCode;
    }

    public void setGraphId(String graphId) {
        this.graphId = graphId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setType(String type) {
        this.type = type;
    }
}
