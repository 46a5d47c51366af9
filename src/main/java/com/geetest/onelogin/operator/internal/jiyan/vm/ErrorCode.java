/*
 * Seven codes numbered 6119000 to 6119006, each paired with a fixed English description. getCode
 * gives the number and getDescription gives the text.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * The engine's own error codes; the callbacks map them to the codes the caller sees.
 */
public enum ErrorCode {
    C_UNSUPPORTED_OPERATOR(6119000, "unsupported operator"),
    C_NO_SIM(6119001, "no SIM card"),
    C_CELLULAR_DISABLED(6119002, "mobile data is off"),
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(6119003, "cannot get the operator config"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(6119004, "cannot get the operator access code"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(6119005, "cannot get the operator access token"),
    C_RESPONSE_DATA_ABNORMAL(6119006, "abnormal response data");

    /**
     * Callers such as ErrorMapper compare errors by this number, so each constant needs a distinct
     * value.
     */
    private final int code;
    private final String description;

    ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
