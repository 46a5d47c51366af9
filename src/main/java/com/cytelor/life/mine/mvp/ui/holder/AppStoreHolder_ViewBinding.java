/*
 * Binds AppStoreHolder's icon and title fields to iv_icon and tv_title in the item view, and
 * clears them in unbind. Construction throws if either view is missing or has the wrong type.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.mine.R;

public class AppStoreHolder_ViewBinding implements Unbinder {
  private AppStoreHolder target;

  @UiThread
  public AppStoreHolder_ViewBinding(AppStoreHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  /**
   * The first call clears target and both holder fields; any later call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppStoreHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
