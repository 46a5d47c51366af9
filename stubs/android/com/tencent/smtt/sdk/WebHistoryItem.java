/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's
 * WebHistoryItem over the platform item.
 */
package com.tencent.smtt.sdk;

public class WebHistoryItem {

    private final android.webkit.WebHistoryItem mItem;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        mItem = item;
    }

    public String getUrl() {
        return mItem.getUrl();
    }
}
