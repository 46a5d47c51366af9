package com.cytelor.life.commonsdk.model;

/**
 * Answer of the token check and token refresh calls: result "0" means the token is valid.
 */
public class TokenResp extends BaseResp {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
