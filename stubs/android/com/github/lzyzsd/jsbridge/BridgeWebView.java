/*
 * Stand-in for the X5 fork of the JsBridge library (com.github.lzyzsd.jsbridge), not served by any
 * registry. BridgeWebView runs on the X5 stand-in WebView. Its constructors call the fork's two
 * hooks, initWebSettings and registerCustomHandlers. Native handlers are kept in a map by name, and
 * a message from the page goes to the handler of that name, or to the default handler.
 * The page reaches the app through the bridge's URLs, which its BridgeWebViewClient takes before any
 * other handling: jsbridge://message?handlerName=..&data=..&callbackId=.. calls a native handler,
 * and jsbridge://response?responseId=..&data=.. answers callHandler (values URL-encoded). The app
 * reaches the page through JsBridge.onMessage(handlerName, data, callbackId) and
 * JsBridge.onResponse(callbackId, data). No page-side script is injected.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String SCHEME = "jsbridge://";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initWebSettings(getSettings());
        setWebViewClient(new BridgeWebViewClient(this));
        registerCustomHandlers();
    }

    /**
     * Hook: settings of this view, called from the constructors.
     */
    public void initWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Hook: native handlers of this view, called from the constructors.
     */
    public void registerCustomHandlers() {
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Sends data to the page's handler handlerName; the page's answer goes to responseCallback.
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        String callbackId = "";
        if (responseCallback != null) {
            callbackId = "native_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
        }
        evaluateJavascript("window.JsBridge && JsBridge.onMessage(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(callbackId) + ");", null);
    }

    /**
     * Hands a message from the page to the native handler handlerName (else the default handler).
     */
    public void dispatch(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, function);
        }
    }

    /**
     * Takes a bridge URL from the page: a message goes to dispatch, and what the handler passes to
     * its function goes back to the page; a response goes to the callHandler that waits for it.
     */
    void handleBridgeUrl(String url) {
        Uri uri = Uri.parse(url);
        String data = uri.getQueryParameter("data");
        if ("response".equals(uri.getHost())) {
            CallBackFunction function = responseCallbacks.remove(uri.getQueryParameter("responseId"));
            if (function != null) {
                function.onCallBack(data);
            }
            return;
        }
        String callbackId = uri.getQueryParameter("callbackId");
        dispatch(uri.getQueryParameter("handlerName"), data, responseData -> {
            if (callbackId != null && !callbackId.isEmpty()) {
                evaluateJavascript("window.JsBridge && JsBridge.onResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(responseData) + ");", null);
            }
        });
    }
}
