package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * The operator's pre-verify token with the masked number of the SIM.
 */
public class TokenResult {
    private final String code;
    private final String operator;
    long expireTime;
    String securityPhone;

    public TokenResult(String code, String operator) {
        this.code = code;
        this.operator = operator;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    public String getOperator() {
        return operator;
    }
}
