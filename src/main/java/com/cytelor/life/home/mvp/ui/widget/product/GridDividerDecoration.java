package com.cytelor.life.home.mvp.ui.widget.product;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.arms.utils.DisplayUtils;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
  private int mInsets = 0;

  public GridDividerDecoration(Context context) {
    // The inset is 5dp, converted to pixels once at construction.
    mInsets = DisplayUtils.dp2px(context, 5.0F);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    // Assumes four columns. Positions 0, 4, 8… get no left inset and positions 3, 7, 11… get no
    // right inset. Every cell gets top and bottom insets.
    if (parent.getChildAdapterPosition(view) % 4 == 0) {
      outRect.set(0, mInsets, mInsets, mInsets);
    } else if ((parent.getChildAdapterPosition(view) + 1) % 4 == 0) {
      outRect.set(mInsets, mInsets, 0, mInsets);
    } else {
      outRect.set(mInsets, mInsets, mInsets, mInsets);
    }
  }
}
