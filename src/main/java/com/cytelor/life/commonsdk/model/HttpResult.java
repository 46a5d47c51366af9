package com.cytelor.life.commonsdk.model;

/**
 * The envelope of every server answer: {"code", "message", "data"}. Code "0" is success; any
 * other code (for example "10002", a lapsed login) is a failure whose message is for the user.
 */
public class HttpResult<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
