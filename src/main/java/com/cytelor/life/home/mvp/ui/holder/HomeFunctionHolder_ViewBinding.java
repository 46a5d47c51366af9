/*
 * Binds the icon and title views of a HomeFunctionHolder and throws if either id is missing from
 * the item layout. unbind nulls both after checking that it has not already run.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.home.R;

public class HomeFunctionHolder_ViewBinding implements Unbinder {
  private HomeFunctionHolder target;

  @UiThread
  public HomeFunctionHolder_ViewBinding(HomeFunctionHolder target, View source) {
    this.target = target;

    target.mIvVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvVideoImage'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvCourseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.mIvVideoImage = null;
    target.mTvCourseName = null;
  }
}
