/*
 * Binds MsgType entries to RecyclerView rows, each inflated from the single message item layout
 * and filled by a MsgHolder that receives only its view.
 */
package com.cytelor.life.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.commonservice.msg.bean.MsgType;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.mvp.ui.holder.MsgHolder;

import java.util.List;

public class MsgAdapter extends DefaultAdapter<MsgType> {
    public MsgAdapter(List<MsgType> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<MsgType> getHolder(@NonNull View v, int viewType) {
        // viewType is not consulted, so every row gets the same holder class.
        return new MsgHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_recycle_item_msg;

    }
}
