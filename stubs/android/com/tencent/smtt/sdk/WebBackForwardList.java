/*
 * Stand-in for the X5 browser engine (com.tencent.smtt), not served by any registry: X5's
 * WebBackForwardList over the platform list of the WebView stand-in.
 */
package com.tencent.smtt.sdk;

public class WebBackForwardList {

    private final android.webkit.WebBackForwardList mList;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        mList = list;
    }

    public int getCurrentIndex() {
        return mList.getCurrentIndex();
    }

    public WebHistoryItem getItemAtIndex(int index) {
        return new WebHistoryItem(mList.getItemAtIndex(index));
    }
}
