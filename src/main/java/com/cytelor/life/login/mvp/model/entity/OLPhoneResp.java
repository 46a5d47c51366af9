/*
 * Result type of LoginApi.getOneLoginPhone. It adds a mobile number and a oneLoginToken string to
 * BaseResp's fields, and both stay null until set.
 */
package com.cytelor.life.login.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class OLPhoneResp extends BaseResp {
    private String mobile;
    private String oneLoginToken;

    public String getMobile() {
        return mobile;
    }

    public String getOneLoginToken() {
        return oneLoginToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOneLoginToken(String oneLoginToken) {
        this.oneLoginToken = oneLoginToken;
    }
}
