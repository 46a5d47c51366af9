/*
 * Connects DefaultFragment's mLoadingLayout field to the loading_layout view, checking at bind
 * time that it is a LoadingLayout, and clears the field again on unbind.
 */
package com.cytelor.life.webview.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.commonres.loadinglayout.LoadingLayout;
import com.cytelor.life.webview.R;

public class DefaultFragment_ViewBinding implements Unbinder {
  private DefaultFragment target;

  @UiThread
  public DefaultFragment_ViewBinding(DefaultFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is nulled, so this call can still clear the
    // fragment's reference while any later call sees null and throws.
    DefaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
  }
}
