/*
 * Shows FunctionItem entries as a mixed list of section headers and plain items. getItemViewType
 * asks each entry whether it is a section and returns one of two view-type codes. getHolder and
 * getLayoutId branch on that same code to pick the header or item holder and layout. The base list
 * starts out null, so a subclass must fill mInfos before any row is typed or bound.
 */
package com.cytelor.life.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.mvp.model.entity.FunctionItem;
import com.cytelor.life.mine.mvp.ui.holder.FunctionItemHolder;
import com.cytelor.life.mine.mvp.ui.holder.FunctionSectionHolder;

/**
 * 需要配合 {@link FunctionSectionHolder}
 * 和 {@link FunctionItemHolder} 一起使用
 */
public class FunctionAdapter extends DefaultAdapter<FunctionItem> {
    /**
     * Any code other than ITEM_SECTION falls through to the plain-item branch in getHolder and
     * getLayoutId.
     */
    private static final int ITEM_SECTION = 1001;
    private static final int ITEM = 1002;

    //不指定数据源,必须在子类中自己管理数据源
    protected FunctionAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public BaseHolder<FunctionItem> getHolder(@NonNull View v, int viewType) {
        if (viewType == ITEM_SECTION) {
            return new FunctionSectionHolder(v, mInfos);
        } else {
            return new FunctionItemHolder(v, mInfos);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == ITEM_SECTION) {
            return R.layout.mine_recycle_item_function_section;
        } else {
            return R.layout.mine_recycle_item_function;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if mInfos is still null or position is outside the list.
        if (mInfos.get(position).isSection()) {
            return ITEM_SECTION;
        } else {
            return ITEM;
        }
    }

}
