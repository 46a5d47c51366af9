/*
 * Stand-in for the X5 fork of the JsBridge library (com.github.lzyzsd.jsbridge), not served by any
 * registry: a native handler for messages from the page.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
