/*
 * Lists ShareCommon entries in a RecyclerView, inflating dialog_share_common_item for each row
 * whatever the view type and binding it with a ShareCommonHolder.
 */
package com.cytelor.life.commonsdk.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareCommon;
import com.cytelor.life.commonsdk.mvp.ui.holder.ShareCommonHolder;

import java.util.List;

public class ShareCommonAdapter extends DefaultAdapter<ShareCommon> {
    public ShareCommonAdapter(List<ShareCommon> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<ShareCommon> getHolder(@NonNull View item, int viewType) {
        // Unlike DialogBottomAdapter and PopMenuAdapter, this holder is built from the row view
        // alone, without the adapter's list.
        return new ShareCommonHolder(item);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dialog_share_common_item;
    }
}
