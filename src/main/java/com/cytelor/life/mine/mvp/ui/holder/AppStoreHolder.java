/*
 * Shows one AppInfo as an icon and a title. setData copies the app's drawable and name into the
 * two annotated views, and onRelease drops both view references.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.mine.R2;
import com.cytelor.life.mine.mvp.model.entity.AppInfo;

import java.util.List;

public class AppStoreHolder extends BaseHolder<AppInfo> {

  @BindView(R2.id.iv_icon) ImageView mIvIcon;
  @BindView(R2.id.tv_title) TextView mTvTitle;

  /**
   * The list argument is not stored; only the item given to setData is shown.
   */
  public AppStoreHolder(View parent, List<AppInfo> data) {
    super(parent);
  }

  @Override
  protected void onRelease() {
    // After this, both views are null, so setData must not be called on this holder again.
    mIvIcon = null;
    mTvTitle = null;
  }

  @Override
  public void setData(@NonNull List<AppInfo> data, @NonNull AppInfo item, int position) {
    mIvIcon.setImageDrawable(item.getAppIcon());
    mTvTitle.setText(item.getAppName());
  }
}
