/*
 * A response that carries a login token on top of the base response fields.
 */
package com.cytelor.life.login.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class CheckResp extends BaseResp {
    private String loginToken;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
