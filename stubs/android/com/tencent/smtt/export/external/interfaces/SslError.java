/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's view of
 * an SSL error. The callers read nothing from it.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
