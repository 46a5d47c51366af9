package com.cytelor.life.commonsdk.model;

/**
 * Reply to the page's getToken bridge call, sent as JSON.
 */
public class WebJsModel {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
