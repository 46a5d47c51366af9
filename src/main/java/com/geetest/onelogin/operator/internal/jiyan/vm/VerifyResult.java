/*
 * Holds one verify answer: the operator's access code, the operator and the cache data are fixed
 * at construction, while the token stays null until setToken is called.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * The operator's access code, with the server token that verify adds.
 */
public class VerifyResult {
    private final String code;
    private final String cacheData;
    private final String operator;
    private String token;

    public VerifyResult(String code, String cacheData, String operator) {
        this.code = code;
        this.cacheData = cacheData;
        this.operator = operator;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public String getOperator() {
        return operator;
    }

    public String getToken() {
        return token;
    }
}
