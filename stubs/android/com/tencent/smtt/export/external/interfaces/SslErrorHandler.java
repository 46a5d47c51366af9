/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's SSL error
 * handler, passing the answer to the platform android.webkit.SslErrorHandler.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
