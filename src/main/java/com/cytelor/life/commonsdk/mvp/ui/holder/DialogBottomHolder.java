/*
 * View holder for a plain text row: it finds the title view once when the holder is built, and
 * each bind writes the item string into that view.
 */
package com.cytelor.life.commonsdk.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.R;

import java.util.List;

/**
 * A text row of BottomDialog.
 */
public class DialogBottomHolder extends BaseHolder<String> {

    private final TextView mTvTitle;

    public DialogBottomHolder(View itemView, List<String> data) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(@NonNull List<String> data, @NonNull String item, int position) {
        // The text is always replaced, so a recycled row never keeps the previous item's title.
        mTvTitle.setText(item);
    }
}
