/*
 * Data holder for one app update record: content text, two version strings, a download URL, a
 * version name and a force-update switch. It has no logic, and each field stays null or false
 * until set.
 */
package com.cytelor.life.commonsdk.mvp.model;

/**
 * app更新配置信息
 */

public class AppUpdateModel {

    private String content;
    /**
     * Both versions are kept as strings, and nothing here compares or parses them.
     */
    private String cversion;
    private String durl;
    private String mversion;
    private String vname;
    /**
     * The accessors are named isForceUpdate and setForceUpdate, so bean tools see a property
     * called forceUpdate. Field-based JSON mapping such as Gson uses the key isForceUpdate
     * instead.
     */
    private boolean isForceUpdate;

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCversion() {
        return cversion;
    }

    public void setCversion(String cversion) {
        this.cversion = cversion;
    }

    public String getDurl() {
        return durl;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public String getMversion() {
        return mversion;
    }

    public void setMversion(String mversion) {
        this.mversion = mversion;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }
}
