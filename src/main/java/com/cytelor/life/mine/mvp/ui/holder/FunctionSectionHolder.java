/*
 * A row holder for FunctionItem positions that updates no views, so the row keeps its inflated
 * layout.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.mine.mvp.model.entity.FunctionItem;

import java.util.List;

public class FunctionSectionHolder extends BaseHolder<FunctionItem> {

  public FunctionSectionHolder(View parent, List<FunctionItem> data) {
    super(parent);
  }

  /**
   * Empty on purpose, so rebinding this row to any item leaves the view unchanged.
   */
  @Override
  public void setData(@NonNull List<FunctionItem> data, @NonNull FunctionItem item, int position) {

  }
}
