/*
 * Handles navigation and load events for a BridgeWebView. When a page finishes, it injects the
 * token and device info as cookies and as localStorage entries, then notifies the host page.
 * Non-web links go to system apps or to the host, load errors with four specific codes are
 * reported through onPageError, and SSL errors cancel the load. Host callbacks are skipped when no
 * host page was given.
 */
package com.cytelor.life.commonsdk.webview.x5_core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.cytelor.life.commonsdk.utils.BitmapFileUtils;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import logging.core.AppLogger;

public class EbizWebViewClient extends BridgeWebViewClient {

    private final String TAG = EbizWebViewClient.class.getSimpleName();
    private IWebViewPage mIWebViewPage;
    private BridgeWebView mWebView;
    //只执行一次
    private boolean isPreFirstLoad = false;

    public EbizWebViewClient(BridgeWebView webView, IWebViewPage iWebViewPage) {
        super(webView);
        mWebView = webView;
        mIWebViewPage = iWebViewPage;
    }

    /**
     * 自定义主动调用
     */
    @Override
    protected void onCustomPageFinished(WebView webView, String url) {
        super.onCustomPageFinished(webView, url);
        AppLogger.tag(TAG).debug("webview-track client onCustomPageFinished [%s]", url);
        // 注入所有必要参数
        CookiesUtil.setCookies(url);
        setLocalStorage(webView);
        // 该环境下首次加载完成后重新加载一次
        if (RouteManager.getInstance().getEnvironmentService().isTestMode() && !isPreFirstLoad) {
            isPreFirstLoad = true;
            webView.reload();
        } else {
            if (mIWebViewPage != null) {
                mIWebViewPage.onWebViewFinished((EbizWebView) webView, url);
            }
        }

    }

    /**
     * 自定义跳转
     *
     * @return 是否拦截该自定义跳转，不走 super 即自定义
     */
    @Override
    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        AppLogger.tag(TAG).debug("onCustomShouldOverrideUrlLoading url=%s", url);
        // tel: is checked before the image test and always returns true, even when there is no
        // host page to start the dialer.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));

            if (mIWebViewPage != null) {
                mIWebViewPage.getActivity().startActivity(intent);
            }
            return true;
        }
        // Image links open in an external viewer instead of loading in the WebView.
        if (BitmapFileUtils.isImageUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));

            intent.setData(Uri.parse(url));
            if (mIWebViewPage != null) {
                mIWebViewPage.getActivity().startActivity(intent);
            }
            return true;
        }
        // Other non-http(s) schemes go to the host page, and with no host page they fall through
        // to false.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            if (mIWebViewPage != null) {
                return mIWebViewPage.shouldOverrideUrlLoading(mWebView, url);
            }
        }

        // Plain http and https links return false, so the WebView loads them itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        AppLogger.tag(TAG).debug("webview-track client onPageStarted [%s]", url);
        super.onPageStarted(webView, url, favicon);
        if (mIWebViewPage != null) {
            mIWebViewPage.onPageStart((EbizWebView) webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AppLogger.tag(TAG).debug("onReceivedError: ------->errorCode" + errorCode + ":" + description);
        // Only these four error codes call onPageError; every other code is just logged.
        if (errorCode == -1 || errorCode == -2 || errorCode == -6 || errorCode == -8) {
            if (mIWebViewPage != null) {
                mIWebViewPage.onPageError();
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every SSL error cancels the request, so a page with a certificate error does not load.
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        AppLogger.tag(TAG).debug("onReceivedError: ------->errorCode" + error.getErrorCode() + ":" + error.getDescription());
        int errorCode = error.getErrorCode();
        // Only main-frame errors count, so a failing image or script inside an otherwise loaded
        // page does not call onPageError.
        if (request.isForMainFrame()
                && (errorCode == -1 || errorCode == -2 || errorCode == -6 || errorCode == -8)) {
            if (mIWebViewPage != null) {
                mIWebViewPage.onPageError();
            }
        }
    }


    public void setLocalStorage(com.tencent.smtt.sdk.WebView webView) {
        // This runs in the page that just finished, so the values go into that page's
        // localStorage, and the null callback discards the script results.
        webView.evaluateJavascript("window.localStorage.setItem(\"token\",'" + RouteManager.getInstance().getUserInfoService().getToken() + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('device','" + DeviceUtils.getDeviceInfo() + "');", null);
    }
}
