/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's
 * ValueCallback, the platform android.webkit.ValueCallback under the X5 name.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
