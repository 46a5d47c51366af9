/*
 * Shows one FunctionItem as an icon and a title. setData loads the item's image value into the
 * icon through ImageLoader2, using the item view's context, and sets the title text. onRelease
 * drops both view references.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.mine.R2;
import com.cytelor.life.mine.mvp.model.entity.FunctionItem;

import java.util.List;

public class FunctionItemHolder extends BaseHolder<FunctionItem> {

  @BindView(R2.id.iv_icon) ImageView mIvIcon;
  @BindView(R2.id.tv_title)
  TextView mTvTitle;

  /**
   * The list argument is not stored; each row reads only its own item in setData.
   */
  public FunctionItemHolder(View parent, List<FunctionItem> data) {
    super(parent);
  }

  @Override
  protected void onRelease() {
    // setData dereferences both views, so it must not be called after release.
    mIvIcon = null;
    mTvTitle = null;
  }

  @Override
  public void setData(@NonNull List<FunctionItem> data, @NonNull FunctionItem item, int position) {
    ImageLoader2.loadImage(itemView.getContext(), mIvIcon, item.getImg());
    mTvTitle.setText(item.getTitle());
  }
}
