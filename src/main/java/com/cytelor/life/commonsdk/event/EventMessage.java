/*
 * Pairs an integer event code with an optional payload; the one-argument constructor leaves data
 * null.
 */
package com.cytelor.life.commonsdk.event;

public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public EventMessage(int code) {
        this.code = code;
    }
}
