/*
 * Binds RouteItemModel rows for a RecyclerView: each row is inflated from
 * home_recycle_item_function and wrapped in a HomeFunctionHolder, which is also given the
 * adapter's mInfos list.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.R;
import com.cytelor.life.home.mvp.ui.holder.HomeFunctionHolder;

public class HomeFunctionAdapter extends DefaultAdapter<RouteItemModel> {

    /**
     * Protected, so only this package or subclasses can create it, and it starts with no data
     * list.
     */
    protected HomeFunctionAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public BaseHolder<RouteItemModel> getHolder(@NonNull View view, int viewType) {
        return new HomeFunctionHolder(view, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_recycle_item_function;
    }
}
