/*
 * Binds the holder's nested RecyclerView from rv_remain_list and throws if the id is missing or
 * the view isn't a RecyclerView. unbind nulls the field and throws if it is called twice.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.home.R;

public class ProductionIconAddHolder_ViewBinding implements Unbinder {
  private ProductionIconAddHolder target;

  @UiThread
  public ProductionIconAddHolder_ViewBinding(ProductionIconAddHolder target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_remain_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionIconAddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
