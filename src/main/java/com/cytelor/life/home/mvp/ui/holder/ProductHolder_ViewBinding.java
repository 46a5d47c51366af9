/*
 * Binds the eleven views of a product row to their ProductHolder fields and nulls all of them on
 * unbind. Each lookup checks both presence and type. findRequiredViewAsType throws if the id is
 * absent or the view is not of the stated class, naming the field in the message. A second unbind
 * throws because the first one cleared target.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.home.R;

public class ProductHolder_ViewBinding implements Unbinder {
  private ProductHolder target;

  @UiThread
  public ProductHolder_ViewBinding(ProductHolder target, View source) {
    this.target = target;

    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvItem'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntTro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntTro'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvSpecial'", TextView.class);
    target.mTvMainLable = Utils.findRequiredViewAsType(source, R.id.tv_main_lable, "field 'mTvMainLable'", TextView.class);
    target.mTvSubLable = Utils.findRequiredViewAsType(source, R.id.tv_sub_lable, "field 'mTvSubLable'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    // ll_recommend must stay a LinearLayout in the item layout; switching it to another container
    // type makes this bind throw.
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    target.mIvTrigon = Utils.findRequiredViewAsType(source, R.id.iv_trigon, "field 'mIvTrigon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeated unbind fails at the null check instead of
    // reaching the nulling lines.
    this.target = null;

    target.mIvItem = null;
    target.mTvName = null;
    target.mTvIntTro = null;
    target.mTvPrice = null;
    target.mTvUnit = null;
    target.mTvSpecial = null;
    target.mTvMainLable = null;
    target.mTvSubLable = null;
    target.mTvRecommend = null;
    target.mLlRecommend = null;
    target.mIvTrigon = null;
  }
}
