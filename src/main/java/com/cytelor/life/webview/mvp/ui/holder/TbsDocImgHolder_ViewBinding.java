/*
 * Connects the holder's image field to the view with the iv_doc id inside the given item view, and
 * clears that field again on unbind.
 */
package com.cytelor.life.webview.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.webview.R;

public class TbsDocImgHolder_ViewBinding implements Unbinder {
  private TbsDocImgHolder target;

  @UiThread
  public TbsDocImgHolder_ViewBinding(TbsDocImgHolder target, View source) {
    this.target = target;

    target.mIvDocImg = Utils.findRequiredViewAsType(source, R.id.iv_doc, "field 'mIvDocImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbsDocImgHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDocImg = null;
  }
}
