/*
 * Holds the launch configuration: an update model, a splash FlashBean, environment names and URLs,
 * lists of icon and URL strings, a privacy URL and a few flag strings. Gson @SerializedName
 * annotations map the JSON keys that differ from the field names. The list getters never return
 * null, and the openWxLogin string is turned into a boolean when it is read.
 */
package com.cytelor.life.commonsdk.model.launch;

import com.google.gson.annotations.SerializedName;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateModel;

import java.util.ArrayList;
import java.util.List;

public class SplashBean {
    /**
     * Gson binds this field by its own name, so the JSON key is aupdate, even though the accessors
     * are named getAndroidUpdate and setAndroidUpdate.
     */
    private AppUpdateModel aupdate;

    /**
     * The keys DAT_url, PRD_url, STG_url and home_icons do not match the camel-case field names,
     * so they need these annotations; the other fields bind by their field names.
     */
    @SerializedName("DAT_url")
    private String datUrl;

    private FlashBean flash;
    @SerializedName("home_icons")
    private List<String> homeIcons;
    private List<String> inAppOpenUrls;
    private String openWxLogin;
    private List<String> outOpenUrls;

    private String prdEnvironment;
    @SerializedName("PRD_url")
    private String prdUrl;
    private String preEnvironment;
    private String privacyUrl;
    private String show;
    @SerializedName("STG_url")
    private String stgUrl;

    public AppUpdateModel getAndroidUpdate() {
        return aupdate;
    }

    public String getDatUrl() {
        return datUrl;
    }

    public FlashBean getFlash() {
        return flash;
    }

    /**
     * Returns a fresh empty list when the field is null, so callers can iterate without a null
     * check; adding to that empty list does not change the bean, because the field stays null.
     */
    public List<String> getHomeIcons() {
        return homeIcons == null ? new ArrayList<>() : homeIcons;
    }

    public List<String> getInAppOpenUrls() {
        return inAppOpenUrls == null ? new ArrayList<>() : inAppOpenUrls;
    }

    /**
     * Returns true only when the stored string is exactly "0"; null, "1" or any other value gives
     * false.
     */
    public boolean getOpenWxLogin() {
        return "0".equals(openWxLogin);
    }

    public List<String> getOutOpenUrls() {
        return outOpenUrls == null ? new ArrayList<>() : outOpenUrls;
    }

    public String getPrdEnvironment() {
        return prdEnvironment;
    }

    public String getPrdUrl() {
        return prdUrl;
    }

    public String getPreEnvironment() {
        return preEnvironment;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getShow() {
        return show;
    }

    public String getStgUrl() {
        return stgUrl;
    }

    public void setAndroidUpdate(AppUpdateModel aupdate) {
        this.aupdate = aupdate;
    }

    public void setDatUrl(String datUrl) {
        this.datUrl = datUrl;
    }

    public void setFlash(FlashBean flash) {
        this.flash = flash;
    }

    public void setHomeIcons(List<String> homeIcons) {
        this.homeIcons = homeIcons;
    }

    public void setInAppOpenUrls(List<String> inAppOpenUrls) {
        this.inAppOpenUrls = inAppOpenUrls;
    }

    public void setOpenWxLogin(String openWxLogin) {
        this.openWxLogin = openWxLogin;
    }

    public void setOutOpenUrls(List<String> outOpenUrls) {
        this.outOpenUrls = outOpenUrls;
    }

    public void setPrdEnvironment(String prdEnvironment) {
        this.prdEnvironment = prdEnvironment;
    }

    public void setPrdUrl(String prdUrl) {
        this.prdUrl = prdUrl;
    }

    public void setPreEnvironment(String preEnvironment) {
        this.preEnvironment = preEnvironment;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setStgUrl(String stgUrl) {
        this.stgUrl = stgUrl;
    }
}
