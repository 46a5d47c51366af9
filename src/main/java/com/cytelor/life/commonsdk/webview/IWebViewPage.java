/*
 * Contract between a page that hosts a web view and the X5 clients, which call these hooks on page
 * start, progress, title, navigation, errors and load finish. Only getActivity and
 * onWebViewFinished have no default; the other hooks default to doing nothing, returning null or
 * returning false.
 */
package com.cytelor.life.commonsdk.webview;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;

import logging.core.AppLogger;

public interface IWebViewPage {
    /**
     * 页面开始跳转
     *
     * @param webView webView
     * @param url     url
     */
    default void onPageStart(EbizWebView webView, String url) {
    }

    /**
     * 获取 FragmentActivity
     *
     * @return Activity
     */
    FragmentActivity getActivity();

    /**
     * 加载资源出错
     */
    default void onPageError() {
    }

    default void onProgressChanged(int newProgress) {
    }

    default String getMainTabTag() {
        return null;
    }

    /**
     * This receives only non-http(s) links that EbizWebViewClient has not already handled, and
     * that client returns this result unchanged.
     */
    default boolean shouldOverrideUrlLoading(BridgeWebView webView, String url) {
        AppLogger.debug("WebView shouldOverrideUrlLoading_ url=%s", url);
        return false;
    }

    default void setTitle(String title) {
    }

    /**
     * Called after cookies and localStorage have been injected; in test mode it is skipped on the
     * first finish and fires after the single reload.
     */
    void onWebViewFinished(EbizWebView webView, String url) ;
}
