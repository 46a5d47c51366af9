/*
 * Engine error that carries a numeric code beside its message, built from an ErrorCode, a raw
 * code, a bare cause, or copied from another SdkException.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * An engine error with its numeric code.
 */
public class SdkException extends Exception {
    private final int code;

    public SdkException(ErrorCode errorCode) {
        this(errorCode.getCode(), errorCode.getDescription());
    }

    public SdkException(ErrorCode errorCode, Throwable cause) {
        this(errorCode.getCode(), errorCode.getDescription(), cause);
    }

    public SdkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SdkException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * A bare cause is filed under C_RESPONSE_DATA_ABNORMAL, and String.valueOf turns a null cause
     * message into the text "null" instead of failing.
     */
    public SdkException(Throwable cause) {
        this(ErrorCode.C_RESPONSE_DATA_ABNORMAL.getCode(), String.valueOf(cause.getMessage()), cause);
    }

    /**
     * Copies the code, message and cause into a new exception, which gets a stack trace of its
     * own.
     */
    public SdkException(SdkException error) {
        this(error.getCode(), error.getMessage(), error.getCause());
    }

    public int getCode() {
        return code;
    }
}
