/*
 * Sets up a nested four-column grid RecyclerView for one row. setData ignores the item and the
 * list and only configures layout and spacing.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.R2;
import com.cytelor.life.home.mvp.ui.widget.product.GridDividerDecoration;

import java.util.List;

public class ProductionIconAddHolder extends BaseHolder<RouteItemModel> {
    @BindView(R2.id.rv_remain_list)
    RecyclerView mRvList;

    public ProductionIconAddHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull List<RouteItemModel> dataList, @NonNull RouteItemModel item, int pos) {
        // A new layout manager is created on every bind and replaces the one set by the previous
        // bind.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
        layoutManager.setAutoMeasureEnabled(true);
        // The count check keeps rebinds from stacking another divider decoration on the same
        // RecyclerView.
        if (mRvList.getItemDecorationCount() == 0) {
            mRvList.addItemDecoration(new GridDividerDecoration(itemView.getContext()));
        }
        mRvList.setLayoutManager(layoutManager);
    }
}
