/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's resource
 * error, filled from the platform android.webkit.WebResourceError.
 */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
