package com.cytelor.life.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * The web page's side of the JsBridge, as a test plays it: it opens the bridge's URLs
 * (jsbridge://message, jsbridge://response) and reads the scripts that the app runs in the page.
 */
public final class H5Page {
    public final WebView browser;
    private int calls;

    /** The page inside an EbizWebView (the platform web view within the X5 stand-in). */
    public H5Page(View x5WebView) {
        ViewGroup group = (ViewGroup) x5WebView;
        WebView found = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) found = (WebView) group.getChildAt(i);
        }
        browser = found;
    }

    public String url() {
        return shadowOf(browser).getLastLoadedUrl();
    }

    /** The engine's part: the page has loaded, with its own title. */
    public void loaded(String title) {
        shadowOf(browser).getWebViewClient().onPageFinished(browser, url());
        shadowOf(browser).getWebChromeClient().onProgressChanged(browser, 100);
        shadowOf(browser).getWebChromeClient().onReceivedTitle(browser, title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the app's handler with data (none if null), as the page's JsBridge.callHandler does. */
    public void call(String handler, String data) {
        String url = "jsbridge://message?handlerName=" + Uri.encode(handler) + "&callbackId=page_cb_" + (++calls);
        open(data == null ? url : url + "&data=" + Uri.encode(data));
    }

    /** Answers the app's callHandler. */
    public void respond(String callbackId, String data) {
        open("jsbridge://response?responseId=" + Uri.encode(callbackId) + "&data=" + Uri.encode(data));
    }

    /** What the app answered to the page's last call, or null while no answer came. */
    public String answer() {
        JSONArray args = lastScript("JsBridge.onResponse(");
        return args != null && ("page_cb_" + calls).equals(args.optString(0)) ? args.optString(1) : null;
    }

    /** The data of the last message that the app sent to the page's handler handlerName, or null. */
    public String lastMessage(String handlerName) {
        JSONArray args = lastScript("JsBridge.onMessage(");
        return args != null && handlerName.equals(args.optString(0)) ? args.optString(1) : null;
    }

    private JSONArray lastScript(String call) {
        String script = shadowOf(browser).getLastEvaluatedJavascript();
        if (script == null || !script.contains(call)) return null;
        try {
            return new JSONArray("[" + script.substring(script.indexOf(call) + call.length(), script.lastIndexOf(')')) + "]");
        } catch (JSONException e) {
            throw new AssertionError(script, e);
        }
    }

    private void open(String url) {
        shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that the app started last, which must be of the given class. */
    public static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
