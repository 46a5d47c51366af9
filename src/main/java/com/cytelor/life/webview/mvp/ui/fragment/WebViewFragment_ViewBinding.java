/*
 * Binds WebViewFragment's mToolbar and mWebView fields to the toolbar and web_view views, checking
 * each type at bind time. unbind nulls both fields, and a second unbind throws.
 */
package com.cytelor.life.webview.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.webview.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", EbizWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are null after this, so fragment code that reaches them later must check for
    // null, as tabClick and onDestroyView do for mWebView.
    target.mToolbar = null;
    target.mWebView = null;
  }
}
