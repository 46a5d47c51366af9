/*
 * Groups four ApiConfig instances under the keys DAT, PRD, STG and UAT, each with a plain getter
 * and setter; a key never set returns null, and nothing here picks which one is in use.
 */
package com.cytelor.life.commonservice.appconfig.bean;

public class AppConfig {

    private ApiConfig DAT;
    private ApiConfig PRD;
    private ApiConfig STG;
    private ApiConfig UAT;

    public ApiConfig getDAT() {
        return DAT;
    }

    public ApiConfig getPRD() {
        return PRD;
    }

    public ApiConfig getSTG() {
        return STG;
    }

    public ApiConfig getUAT() {
        return UAT;
    }

    public void setDAT(ApiConfig DAT) {
        this.DAT = DAT;
    }

    public void setPRD(ApiConfig PRD) {
        this.PRD = PRD;
    }

    public void setSTG(ApiConfig STG) {
        this.STG = STG;
    }

    public void setUAT(ApiConfig UAT) {
        this.UAT = UAT;
    }
}
