package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * Maps an operator verify error to the error the caller sees: a missing access code becomes the
 * access-token error of the verify step; every other error passes unchanged.
 */
final class ErrorMapper {
    static SdkException map(SdkException error) {
        if (error.getCode() == ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR.getCode()) {
            return new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, error);
        }
        return error;
    }
}
