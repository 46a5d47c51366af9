/*
 * Holds the data for an account sign-up: password, mobile, SMS code and its id, login token,
 * system and type, plus isRefresh and operateType. isRefresh and operateType start as "1" and
 * "authreg" through field initializers, so both constructors keep those defaults and only the
 * setters change them. Every other field is null until the constructor or a setter fills it.
 */
package com.cytelor.life.login.mvp.model.entity;

public class RegisterReq {

    /**
     * isRefresh : xxx//是否刷新token 1-是返回refreshtoken，0-否不返回
     * loginToken : xxxxxxx//第三方登录token
     * type : web//登录方式 web、app、wechat(绑定微信传)
     * operateType:authreg
     * password : xxxx//xxxxxx
     * mobile : xxx//手机号
     * smsId : xxx//获取短信码的sessionID
     * smsCode : 8888//短信验证码
     * system:xxxxxxx//系统标识
     */

    private String isRefresh = "1";
    private String loginToken;
    private String type;
    private String password;
    private String mobile;
    private String smsId;
    private String system;
    /**
     * Uses the same pattern as isRefresh: the value stays "authreg" unless setOperateType replaces
     * it.
     */
    private String operateType = "authreg";
    private String smsCode;

    /**
     * Takes seven String parameters, with password first and type last, and smsCode before
     * loginToken. Swapping adjacent arguments compiles and carries the wrong values.
     */
    public RegisterReq(String password, String mobile, String smsId, String smsCode, String loginToken, String system, String type) {
        this.password = password;
        this.mobile = mobile;
        this.smsId = smsId;
        this.smsCode = smsCode;
        this.loginToken = loginToken;
        this.system = system;
        this.type = type;
    }

    /**
     * Leaves all fields null except isRefresh and operateType, which keep their initializer values
     * "1" and "authreg".
     */
    public RegisterReq() {
    }

    public String getIsRefresh() {
        return isRefresh;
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

    public String getPassword() {
        return password;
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

    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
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

    public void setPassword(String password) {
        this.password = password;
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
