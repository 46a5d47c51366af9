/*
 * Stand-in for the X5 fork of the JsBridge library (com.github.lzyzsd.jsbridge), not served by any
 * registry: the WebViewClient of a BridgeWebView with the fork's two hooks. Every finished page goes
 * to onCustomPageFinished, and every URL to onCustomShouldOverrideUrlLoading.
 */
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return onCustomShouldOverrideUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onCustomPageFinished(view, url);
    }

    protected void onCustomPageFinished(WebView view, String url) {
    }

    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        return false;
    }
}
