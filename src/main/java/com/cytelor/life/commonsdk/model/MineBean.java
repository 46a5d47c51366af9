/*
 * Carries the user's profile as returned inside HttpResult by ApiService.getUserInfo, on top of
 * the fields inherited from BaseResp. Every field is a String, including counts and yes/no values,
 * so callers must parse them before use. Several values come in pairs, a plain one and a starred
 * or NoStar one. These are held as separate fields, and neither is ever derived from the other
 * here.
 */
package com.cytelor.life.commonsdk.model;

public class MineBean extends BaseResp {
    private String agencyName;
    private String agentGrade;
    private String headPortraitUrl;//头像

    private String name;//名字
    private String username;//用户名
    private String mobile;//电话号码
    private String idNo;//身份证
    /**
     * Set on its own; updating idNo does not change this value.
     */
    private String idNoStar;

    /**
     * code and codeStr are separate fields, and neither accessor converts one into the other.
     */
    private String code;
    private String codeStr;

    private String agentType;
    /**
     * This is a String, not a boolean, so compare its text rather than testing it as true or
     * false.
     */
    private String isManager;//是否管理人员
    private String authStatus;//认证状态
    /**
     * Held as text, so convert it to a number before doing any arithmetic on it.
     */
    private String integralNum;//积分

    private String belongComNameNoStar;
    private String belongComNoStar;
    private String belongCom;


    private String memberLevel;


    private String comShortName;
    /**
     * Separate from headPortraitUrl; setting one leaves the other as it was.
     */
    private String imgeUrl;

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgentGrade() {
        return agentGrade;
    }

    public String getAgentType() {
        return agentType;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getBelongCom() {
        return belongCom;
    }

    public String getBelongComNameNoStar() {
        return belongComNameNoStar;
    }

    public String getBelongComNoStar() {
        return belongComNoStar;
    }

    public String getCode() {
        return code;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public String getComShortName() {
        return comShortName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdNoStar() {
        return idNoStar;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public String getIsManager() {
        return isManager;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns mobileStar, which is declared at the end of the class and is not derived from
     * mobile.
     */
    public String getMobileStar() {
        return mobileStar;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The setter for comShortName is named seComShortName, so code that sets this field must call
     * it by that name.
     */
    public void seComShortName(String comShortName) {
        this.comShortName = comShortName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgentGrade(String agentGrade) {
        this.agentGrade = agentGrade;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBelongCom(String belongCom) {
        this.belongCom = belongCom;
    }

    public void setBelongComNameNoStar(String belongComNameNoStar) {
        this.belongComNameNoStar = belongComNameNoStar;
    }

    public void setBelongComNoStar(String belongComNoStar) {
        this.belongComNoStar = belongComNoStar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIdNoStar(String idNoStar) {
        this.idNoStar = idNoStar;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the starred number given by the caller and leaves mobile unchanged.
     */
    public void setMobileStar(String mobileStar) {
        this.mobileStar = mobileStar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Declared after the accessors but handled like every other field; getMobileStar and
     * setMobileStar above read and write it.
     */
    private String mobileStar;//电话号码带星号
}
