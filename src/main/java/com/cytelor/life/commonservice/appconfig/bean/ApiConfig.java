/*
 * Carries one environment's worth of string settings: app identifiers, a config version, an
 * environment tag and a long run of fields whose names end in Api. Each field has a plain getter
 * and setter and nothing else. Every field starts null and stays null until its setter runs, and
 * no setter checks or trims its input, so a caller reading any value must handle null or empty
 * itself. AppConfig holds four of these, one per environment key, so each field exists once per
 * environment.
 */
package com.cytelor.life.commonservice.appconfig.bean;

public class ApiConfig {
    /**
     * The fields up to evnTag have no Api suffix, and the class stores them exactly like the
     * Api-named fields below.
     */
    private String applicationId;
    private String appName;
    private String buglyId;
    private String configVersion;
    private String qqId;
    private String wxAppId;
    private String wxSecretId;
    private String aMapId;
    private String talkingDataId;
    /**
     * Spelled evnTag, with accessors getEvnTag and setEvnTag, so anything that maps by field or
     * bean property name must use that exact key.
     */
    private String evnTag;

    /**
     * Blank lines split the Api-suffixed fields into groups with no effect on behaviour. Each
     * value is returned exactly as stored, with nothing joined to it, so whether it is a full
     * address or a path depends on whoever sets it.
     */
    private String loginApi;
    private String registerApi;
    private String sendMsgApi;
    private String setPwdApi;
    private String forgetPwdApi;
    private String checkTokenApi;
    private String refreshTokenApi;

    private String logoutApi;
    private String oneLoginApi;
    private String thirdAuthApi;
    private String checkPwdApi;
    private String appConfigApi;

    private String olPhoneApi;
    private String msgContentApi;
    private String homeApi;
    private String mineApi;

    private String faceResultApi;
    private String exportReportApi;

    /**
     * faceLicence and faceId have no Api suffix though they sit among Api fields, and they are
     * stored like every other string.
     */
    private String faceLicence;
    private String faceId;
    private String faceCheckApi;

    private String functionApi;
    /**
     * A single lowercase letter before an uppercase one changes the bean property name: the
     * accessor getRCheckApi yields property RCheckApi, not rCheckApi, because the JavaBeans rule
     * leaves a name alone when its first two letters are uppercase; fCheckApi behaves the same.
     */
    private String rCheckApi;
    private String fCheckApi;

    private String previewReportApi;
    private String uploadImgApi;
    private String sharePostApi;

    /**
     * Because this field name itself starts with get, its getter is getGetGraphApi, and stripping
     * get and lowering the G turns that back into the property getGraphApi.
     */
    private String getGraphApi;

    private String graphUrl;
    private String oneLoginId;

    public String getAppConfigApi() {
        return appConfigApi;
    }

    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBuglyId() {
        return buglyId;
    }

    public String getCheckPwdApi() {
        return checkPwdApi;
    }

    public String getCheckTokenApi() {
        return checkTokenApi;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getEvnTag() {
        return evnTag;
    }

    public String getExportReportApi() {
        return exportReportApi;
    }

    /**
     * Pairs with setFCheckApi; a tool that reads properties from accessors sees FCheckApi here
     * while one that reads fields sees fCheckApi, so both keys matter when renaming.
     */
    public String getFCheckApi() {
        return fCheckApi;
    }

    public String getFaceCheckApi() {
        return faceCheckApi;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getFaceLicence() {
        return faceLicence;
    }

    public String getFaceResultApi() {
        return faceResultApi;
    }

    public String getForgetPwdApi() {
        return forgetPwdApi;
    }

    public String getFunctionApi() {
        return functionApi;
    }

    public String getGetGraphApi() {
        return getGraphApi;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public String getHomeApi() {
        return homeApi;
    }

    public String getLoginApi() {
        return loginApi;
    }

    public String getLogoutApi() {
        return logoutApi;
    }

    public String getMineApi() {
        return mineApi;
    }

    public String getMsgContentApi() {
        return msgContentApi;
    }

    public String getOlPhoneApi() {
        return olPhoneApi;
    }

    public String getOneLoginApi() {
        return oneLoginApi;
    }

    public String getOneLoginId() {
        return oneLoginId;
    }

    public String getPreviewReportApi() {
        return previewReportApi;
    }

    public String getUploadImgApi() {
        return uploadImgApi;
    }

    public String getQqId() {
        return qqId;
    }

    /**
     * Same naming split as getFCheckApi: the accessor gives property RCheckApi, while the field is
     * rCheckApi.
     */
    public String getRCheckApi() {
        return rCheckApi;
    }

    public String getRefreshTokenApi() {
        return refreshTokenApi;
    }

    public String getRegisterApi() {
        return registerApi;
    }

    public String getSendMsgApi() {
        return sendMsgApi;
    }

    public String getSetPwdApi() {
        return setPwdApi;
    }

    public String getSharePostApi() {
        return sharePostApi;
    }

    public String getTalkingDataId() {
        return talkingDataId;
    }

    public String getThirdAuthApi() {
        return thirdAuthApi;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecretId() {
        return wxSecretId;
    }

    /**
     * The lowercase a after get keeps the derived property name as aMapId, matching the field; an
     * accessor spelled getAMapId would give AMapId, since two leading capitals are left as they
     * are.
     */
    public String getaMapId() {
        return aMapId;
    }

    public void setAppConfigApi(String appConfigApi) {
        this.appConfigApi = appConfigApi;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public void setCheckPwdApi(String checkPwdApi) {
        this.checkPwdApi = checkPwdApi;
    }

    public void setCheckTokenApi(String checkTokenApi) {
        this.checkTokenApi = checkTokenApi;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setEvnTag(String evnTag) {
        this.evnTag = evnTag;
    }

    public void setExportReportApi(String exportReportApi) {
        this.exportReportApi = exportReportApi;
    }

    public void setFCheckApi(String fCheckApi) {
        this.fCheckApi = fCheckApi;
    }

    public void setFaceCheckApi(String faceCheckApi) {
        this.faceCheckApi = faceCheckApi;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFaceLicence(String faceLicence) {
        this.faceLicence = faceLicence;
    }

    public void setFaceResultApi(String faceResultApi) {
        this.faceResultApi = faceResultApi;
    }

    public void setForgetPwdApi(String forgetPwdApi) {
        this.forgetPwdApi = forgetPwdApi;
    }

    public void setFunctionApi(String functionApi) {
        this.functionApi = functionApi;
    }

    public void setGetGraphApi(String getGraphApi) {
        this.getGraphApi = getGraphApi;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public void setHomeApi(String homeApi) {
        this.homeApi = homeApi;
    }

    public void setLoginApi(String loginApi) {
        this.loginApi = loginApi;
    }

    public void setLogoutApi(String logoutApi) {
        this.logoutApi = logoutApi;
    }

    public void setMineApi(String mineApi) {
        this.mineApi = mineApi;
    }

    public void setMsgContentApi(String msgContentApi) {
        this.msgContentApi = msgContentApi;
    }

    public void setOlPhoneApi(String olPhoneApi) {
        this.olPhoneApi = olPhoneApi;
    }

    public void setOneLoginApi(String oneLoginApi) {
        this.oneLoginApi = oneLoginApi;
    }

    public void setOneLoginId(String oneLoginId) {
        this.oneLoginId = oneLoginId;
    }

    public void setPreviewReportApi(String previewReportApi) {
        this.previewReportApi = previewReportApi;
    }

    public void setUploadImgApi(String uploadImgApi) {
        this.uploadImgApi = uploadImgApi;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public void setRCheckApi(String rCheckApi) {
        this.rCheckApi = rCheckApi;
    }

    public void setRefreshTokenApi(String refreshTokenApi) {
        this.refreshTokenApi = refreshTokenApi;
    }

    public void setRegisterApi(String registerApi) {
        this.registerApi = registerApi;
    }

    public void setSendMsgApi(String sendMsgApi) {
        this.sendMsgApi = sendMsgApi;
    }

    public void setSetPwdApi(String setPwdApi) {
        this.setPwdApi = setPwdApi;
    }

    public void setSharePostApi(String sharePostApi) {
        this.sharePostApi = sharePostApi;
    }

    public void setTalkingDataId(String talkingDataId) {
        this.talkingDataId = talkingDataId;
    }

    public void setThirdAuthApi(String thirdAuthApi) {
        this.thirdAuthApi = thirdAuthApi;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxSecretId(String wxSecretId) {
        this.wxSecretId = wxSecretId;
    }

    /**
     * Keeps the same lowercase-a spelling as getaMapId, so setter and getter name one property.
     */
    public void setaMapId(String aMapId) {
        this.aMapId = aMapId;
    }
}
