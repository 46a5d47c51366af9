/*
 * Result of the login-type calls in LoginApi. It holds login, access and refresh tokens, a
 * third-party token, a picPass value and whether a login password is set. The five constants are
 * Strings rather than ints, so comparisons against them need equals.
 */
package com.cytelor.life.login.mvp.model.entity;

import android.text.TextUtils;

import com.cytelor.life.commonsdk.model.BaseResp;

public class LoginResp extends BaseResp {
    public static final String LOGIN_SUCCESS = "0";
    public static final String LOGIN_FILE = "1";
    public static final String LOGIN_MOBILE = "2";
    public static final String LOGIN_AUTH_MOBILE = "6";
    public static final String LOGIN_GRAPHICS = "7";
    private String loginToken;
    private String token;
    private String refreshToken;
    private String picPass;
    private String thirdToken;
    private boolean isHasLoginPwd;

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * True only for the exact string "1"; null, "0" or any other value gives false. The setter
     * still takes the raw string.
     */
    public boolean getPicPass() {
        return "1".equals(picPass);
    }

    /**
     * Null or empty becomes "", so callers always get a non-null string. getToken does the same,
     * but getLoginToken and getThirdToken may return null.
     */
    public String getRefreshToken() {
        return TextUtils.isEmpty(refreshToken)?"":refreshToken;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getToken() {
        return TextUtils.isEmpty(token)?"":token;
    }

    public boolean isHasLoginPwd() {
        return isHasLoginPwd;
    }

    public void setHasLoginPwd(boolean hasLoginPwd) {
        isHasLoginPwd = hasLoginPwd;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setPicPass(String picPass) {
        this.picPass = picPass;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
