/*
 * Plain holder for a request that sets a new password: account name, new password, SMS code and
 * its id, image code and its id, system, type and a login token. It can be filled whole by the
 * nine-argument constructor, or field by field through setters after the no-argument constructor.
 * Nothing is checked or defaulted, so any field not given stays null.
 */
package com.cytelor.life.login.mvp.model.entity;

public class ForgetReq {

    /**
     * name : xxx
     * newPassword : xxx//新密码
     * smsId : xxxx //短信验证码id
     * smsCode : xxxx//短信验证码
     * graphId : xxxxxx//gt
     * graphCode : xxxxx//naolike
     * system : yclife
     * type : web
     * loginToken : xxxxxxxxxxx
     */

    private String name;
    private String newPassword;
    private String smsId;
    private String smsCode;
    private String graphId;
    private String graphCode;
    private String system;
    private String type;
    private String loginToken;

    /**
     * All nine parameters are Strings, so a swapped pair still compiles and silently carries the
     * wrong values. Keep the order name, newPassword, smsId, smsCode, graphId, graphCode, system,
     * type, loginToken.
     */
    public ForgetReq(String name, String newPassword, String smsId, String smsCode, String graphId, String graphCode, String system, String type, String loginToken) {
        this.name = name;
        this.newPassword = newPassword;
        this.smsId = smsId;
        this.smsCode = smsCode;
        this.graphId = graphId;
        this.graphCode = graphCode;
        this.system = system;
        this.type = type;
        this.loginToken = loginToken;
    }

    /**
     * Leaves every field null. Unlike BindReq or RegisterReq, no field in this class has a default
     * value.
     */
    public ForgetReq() {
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

    public String getName() {
        return name;
    }

    public String getNewPassword() {
        return newPassword;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(String type) {
        this.type = type;
    }
}
