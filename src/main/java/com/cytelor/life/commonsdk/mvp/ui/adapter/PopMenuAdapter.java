/*
 * Shows RouteItemModel entries as popup menu rows, inflating popup_window_item_menu for every view
 * type and binding each row with a PopMenuHolder.
 */
package com.cytelor.life.commonsdk.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.mvp.ui.holder.PopMenuHolder;

import java.util.List;

public class PopMenuAdapter extends DefaultAdapter<RouteItemModel> {
    public PopMenuAdapter(List<RouteItemModel> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<RouteItemModel> getHolder(@NonNull View item, int viewType) {
        // Besides its row view, each holder gets the adapter's item list, mInfos, as
        // DialogBottomAdapter does with its holders.
        return new PopMenuHolder(item, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.popup_window_item_menu;
    }
}
