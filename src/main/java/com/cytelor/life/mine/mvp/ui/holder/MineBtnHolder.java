/*
 * Renders a MineConfig.Btn as an icon and a label. The icon is loaded from the button's image
 * value through ImageLoader2, using the icon's own context, and the label is set from the button
 * text.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.mine.R2;
import com.cytelor.life.mine.mvp.model.entity.MineConfig;

import java.util.List;

public class MineBtnHolder extends BaseHolder<MineConfig.Btn> {

  @BindView(R2.id.mine_icon)
  ImageView mMineIcon;
  @BindView(R2.id.mine_tv)
  TextView mMineTv;

  public MineBtnHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(@NonNull List<MineConfig.Btn> data, @NonNull MineConfig.Btn item, int position) {
    ImageLoader2.loadImage(mMineIcon.getContext(), mMineIcon, item.getImg());
    // Text that is null or empty is shown as an empty label, so the label is always set on each
    // bind.
    mMineTv.setText(TextUtils.isEmpty(item.getText()) ? "" : item.getText());
  }

}
