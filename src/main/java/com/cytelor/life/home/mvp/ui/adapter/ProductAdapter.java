/*
 * Adapter of ProductItem rows bound through ProductHolder. The layout resource is set from outside
 * with setViewType instead of being chosen per row.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.home.mvp.model.entity.HomeData;
import com.cytelor.life.home.mvp.ui.holder.ProductHolder;

import java.util.List;

public class ProductAdapter extends DefaultAdapter<HomeData.ProductItem> {
    /**
     * Holds the layout resource id returned for every row. It is zero until setViewType is called.
     */
    private int viewType;

    public ProductAdapter(List<HomeData.ProductItem> resultList) {
        super(resultList);
    }

    @NonNull
    @Override
    public BaseHolder<HomeData.ProductItem> getHolder(@NonNull View view, int viewType) {
        return new ProductHolder(view);
    }

    @Override
    public int getLayoutId(int position) {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
