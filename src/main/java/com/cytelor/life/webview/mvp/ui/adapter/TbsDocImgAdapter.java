/*
 * Binds a list of strings to a RecyclerView through the DefaultAdapter base: every row, whatever
 * its view type, inflates the same item layout and is wrapped in a TbsDocImgHolder built on that
 * row's view.
 */
package com.cytelor.life.webview.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.mvp.ui.holder.TbsDocImgHolder;

import java.util.List;

public class TbsDocImgAdapter extends DefaultAdapter<String> {

    public TbsDocImgAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
        // The view type is ignored, so every row gets the same holder class.
        return new TbsDocImgHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.webview_tbs_doc_recycler_item;
    }

}
