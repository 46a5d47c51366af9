/*
 * Binds the fragment's product RecyclerView from its layout and nulls it on unbind. The required
 * lookup throws if rv_pro is absent, and a second unbind throws because target is already cleared.
 */
package com.cytelor.life.home.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.home.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_pro, "field 'mRvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProduct = null;
  }
}
