/*
 * An IOException that carries the server's state code alongside its message, taken either from an
 * HttpResult's code and message or passed in directly.
 */
package com.cytelor.life.commonsdk.model;

import java.io.IOException;

public class ServerException extends IOException {

    private String state;

    public ServerException(HttpResult response) {
        super(response.getMessage());
        this.state = response.getCode();
    }

    public ServerException(String state, String message) {
        super(message);
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
