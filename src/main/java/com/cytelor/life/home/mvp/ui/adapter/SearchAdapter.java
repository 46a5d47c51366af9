/*
 * Binds a list of SearchBean to two row kinds. isHead selects the head layout set through
 * setHeadLayout; every other bean uses the chip layout. Both kinds use SearchHolder, which shows
 * the bean's content, so the head row shows its own bean's text as well. The head's click handler
 * is attached once, when a head holder is created.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.home.R;
import com.cytelor.life.home.mvp.model.entity.SearchBean;

import java.util.List;

/**
 * Search words as chips, under a head row of the given layout. A tap on a chip goes to the item
 * click listener, a tap on the head to the click listener.
 */
public class SearchAdapter extends DefaultAdapter<SearchBean> {

    /**
     * Chips use view type 0.
     */
    private static final int TYPE_HEAD = 1;

    /**
     * Must be set before a head row is laid out. If it is never set it stays 0, which no layout
     * has.
     */
    private int headLayoutId;
    private View.OnClickListener onHeadClickListener;

    public SearchAdapter(List<SearchBean> infos) {
        super(infos);
    }

    public void setHeadLayout(@LayoutRes int headLayoutId) {
        this.headLayoutId = headLayoutId;
    }

    public void setOnClickListener(View.OnClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A list without any head bean shows only chips.
        return mInfos.get(position).isHead() ? TYPE_HEAD : 0;
    }

    @NonNull
    @Override
    public BaseHolder<SearchBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder<SearchBean> holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == TYPE_HEAD) {
            // The lambda reads the field at click time, so a listener set after the holder was
            // created is still used. A null listener makes the tap do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onHeadClickListener != null) {
                    onHeadClickListener.onClick(v);
                }
            });
        }
        return holder;
    }

    @NonNull
    @Override
    public BaseHolder<SearchBean> getHolder(@NonNull View v, int viewType) {
        return new SearchHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_HEAD ? headLayoutId : R.layout.home_recycle_item_search;
    }

    static class SearchHolder extends BaseHolder<SearchBean> {
        private final TextView content;

        SearchHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void setData(@NonNull List<SearchBean> data, @NonNull SearchBean item, int position) {
            // The head row's text also comes from its bean, for example the history title that
            // SearchPresenter puts first.
            content.setText(item.getContent());
        }
    }
}
