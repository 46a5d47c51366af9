/*
 * Stand-in for the X5 fork of the JsBridge library (com.github.lzyzsd.jsbridge), not served by any
 * registry: the answer to a bridge message.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
