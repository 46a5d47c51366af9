/*
 * View holder for one share channel: it finds the icon and title views once, and each bind loads a
 * picture into the icon and sets the channel title.
 */
package com.cytelor.life.commonsdk.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareCommon;
import com.cytelor.life.commonsdk.utils.ImageLoader2;

import java.util.List;

/**
 * A channel of the share sheet: its picture (the animated btnImg when given, else localImg) and
 * its title.
 */
public class ShareCommonHolder extends BaseHolder<ShareCommon> {

    private final ImageView mIvIcon;
    private final TextView mTvTitle;

    public ShareCommonHolder(View itemView) {
        super(itemView);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(@NonNull List<ShareCommon> data, @NonNull ShareCommon item, int position) {
        // A non-empty btnImg is preferred. Otherwise localImg is used as it stands, even when
        // empty, and both kinds of picture go through the same Glide load.
        String img = !TextUtils.isEmpty(item.getBtnImg()) ? item.getBtnImg() : item.getLocalImg();
        ImageLoader2.loadImage(mIvIcon.getContext(), mIvIcon, img);
        mTvTitle.setText(item.getBtnTitle());
    }
}
