/*
 * Binds MineConfig.Btn entries to RecyclerView rows, using one layout for every view type and a
 * new MineBtnHolder per row; unlike the section and app-store adapters, the holder gets no
 * reference to the data list.
 */
package com.cytelor.life.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.mvp.model.entity.MineConfig;
import com.cytelor.life.mine.mvp.ui.holder.MineBtnHolder;

import java.util.List;

public class MineBtnAdapter extends DefaultAdapter<MineConfig.Btn> {
    public MineBtnAdapter(List<MineConfig.Btn> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<MineConfig.Btn> getHolder(@NonNull View v, int viewType) {
        // Only the view is passed, so the holder works from the entry it is bound to.
        return new MineBtnHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_recycle_item_head;
    }
}
