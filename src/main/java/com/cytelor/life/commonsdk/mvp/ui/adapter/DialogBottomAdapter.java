/*
 * Binds a list of strings to RecyclerView rows, inflating dialog_bottom_recycler_item for every
 * row whatever the view type and giving each row a DialogBottomHolder.
 */
package com.cytelor.life.commonsdk.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.mvp.ui.holder.DialogBottomHolder;

import java.util.List;

public class DialogBottomAdapter extends DefaultAdapter<String> {

    public DialogBottomAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View item, int viewType) {
        // Each holder gets the adapter's whole item list, mInfos, along with its row view, not
        // just the row's own string.
        return new DialogBottomHolder(item, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dialog_bottom_recycler_item;
    }

}
