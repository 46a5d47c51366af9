/*
 * Holds a request for an SMS code: operate type, mobile, image code and its id, system and type,
 * plus login and third-party tokens. The six-argument constructor sets everything but the two
 * tokens, which only setLoginToken and setThirdToken fill. The no-argument constructor leaves
 * every field null.
 */
package com.cytelor.life.login.mvp.model.entity;

public class SmsIdReq {
    /**
     * Nothing here applies this value by default. It reaches operateType only when passed to the
     * constructor or to setOperateType.
     */
    public static final String SMS_OPERATE_TYPE = "smslogin";

    /**
     * graphId : xxx
     * mobile : xxx
     * graphCode : ABCD
     * loginToken :
     * system : xxxxx //系统标志
     * type : android   //字符串   用户登录类型
     */

    private String operateType;
    private String graphId;
    private String mobile;
    private String graphCode;
    private String system;
    private String loginToken;
    private String type;
    private String thirdToken;

    /**
     * Parameter order is operateType, graphId, mobile, graphCode, system, type, so graphId comes
     * before mobile. All are Strings, so a mix-up compiles silently.
     */
    public SmsIdReq(String operateType, String graphId, String mobile, String graphCode, String system, String type) {
        this.operateType = operateType;
        this.graphId = graphId;
        this.mobile = mobile;
        this.graphCode = graphCode;
        this.system = system;
        this.type = type;
    }

    public SmsIdReq() {
    }

    public String getGraphCode() {
        return graphCode;
    }

    public String getGraphId() {
        return graphId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperateType() {
        return operateType;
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

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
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
