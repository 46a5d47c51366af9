/*
 * Binds MineBtnHolder's icon and label fields to mine_icon and mine_tv in the item view, and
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

public class MineBtnHolder_ViewBinding implements Unbinder {
  private MineBtnHolder target;

  @UiThread
  public MineBtnHolder_ViewBinding(MineBtnHolder target, View source) {
    this.target = target;

    target.mMineIcon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mMineIcon'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mMineTv'", TextView.class);
  }

  /**
   * The first call clears target and both holder fields; any later call finds target null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineBtnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineIcon = null;
    target.mMineTv = null;
  }
}
