/*
 * Stand-in for the X5 fork of the JsBridge library (com.github.lzyzsd.jsbridge), not served by any
 * registry: the WebViewClient of a BridgeWebView with the fork's two hooks. The bridge's own URLs
 * (jsbridge://) go to the BridgeWebView; every other URL goes to onCustomShouldOverrideUrlLoading,
 * and every finished page to onCustomPageFinished.
 */
package com.github.lzyzsd.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(BridgeWebView.SCHEME)) {
            webView.handleBridgeUrl(url);
            return true;
        }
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
