package com.cytelor.life.webview.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The terms page (RouteManager.navigationTermsH5): an H5 page that comes up from the bottom; its
 * extra is injected into WebViewActivity's fields.
 */
@Route(path = "/webview/WebViewTermsActivity")
public class WebViewTermsActivity extends WebViewActivity {
}
