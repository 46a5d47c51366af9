/*
 * Holds a business number and type, a SIM token, an auth code, type and system. All are set once
 * by the only constructor and read through getters. There are no setters or defaults, so a null
 * argument stays null.
 */
package com.cytelor.life.login.mvp.model.entity;

public class PhoneReq {
    /**
     * authCode :
     * system : xxxxx //系统标志
     * type : android   //字符串   用户登录类型
     */

    private String authCode;
    private String system;
    private String type;
    private String businessNo;
    private String businessType;
    private String simToken;

    /**
     * Takes six Strings in the order businessNo, businessType, simToken, authCode, type, system. A
     * swapped pair compiles but carries the wrong values.
     */
    public PhoneReq(String businessNo, String businessType, String simToken, String authCode, String type, String system) {
        this.businessNo = businessNo;
        this.businessType = businessType;
        this.simToken = simToken;
        this.authCode = authCode;
        this.type = type;
        this.system = system;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getSimToken() {
        return simToken;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }
}
