/*
 * View holder for one menu entry. It finds the icon and title views once, and each bind sets the
 * title and picks the icon source. A non-empty image url wins over a local resource id, and with
 * neither the icon is hidden.
 */
package com.cytelor.life.commonsdk.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.utils.ImageLoader2;

import java.util.List;

/**
 * A row of the web view's toolbar menu: icon (image url, else local resource) and title.
 */
public class PopMenuHolder extends BaseHolder<RouteItemModel> {

    private final ImageView mIvIcon;
    private final TextView mTvTitle;

    public PopMenuHolder(View itemView, List<RouteItemModel> data) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(@NonNull List<RouteItemModel> data, @NonNull RouteItemModel item, int position) {
        mTvTitle.setText(item.getTitle());
        // Every branch sets the visibility because holders are recycled. For example, a row bound
        // to an item with an empty img and resId 0 becomes GONE, and the next item with a url must
        // make it VISIBLE again.
        if (!TextUtils.isEmpty(item.getImg())) {
            mIvIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mIvIcon.getContext(), mIvIcon, item.getImg());
        } else if (item.getResId() != 0) {
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageResource(item.getResId());
        } else {
            mIvIcon.setVisibility(View.GONE);
        }
    }
}
