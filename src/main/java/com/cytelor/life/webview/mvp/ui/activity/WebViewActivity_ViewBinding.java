/*
 * Butter Knife binding for WebViewActivity. The constructor looks up the web view, toolbar and
 * status-bar view in the given root and assigns them to the activity's fields; it fails if any is
 * missing or has another type. unbind sets those fields back to null. The one-argument constructor
 * binds against the window's decor view.
 */
package com.cytelor.life.webview.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.commonres.widget.StatusBarHeightView;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.webview.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", EbizWebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.common_status_bar, "field 'mStatusBar'", StatusBarHeightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
    target.mStatusBar = null;
  }
}
