/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's resource
 * request. The callers read whether it is for the main frame.
 */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
    boolean isForMainFrame();
}
