/*
 * Fills one product row from a HomeData.ProductItem: image, name, intro, price, unit, and optional
 * labels and recommendation. Each optional part is shown only when its string is non-empty, and
 * its text is set either way, so a recycled row never keeps old text.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.home.R2;
import com.cytelor.life.home.mvp.model.entity.HomeData;

import java.util.List;

public class ProductHolder extends BaseHolder<HomeData.ProductItem> {

    @BindView(R2.id.iv_image)
    ImageView mIvItem;

    @BindView(R2.id.tv_name)
    TextView mTvName;

    @BindView(R2.id.tv_intro)
    TextView mTvIntTro;

    @BindView(R2.id.tv_price)
    TextView mTvPrice;

    @BindView(R2.id.tv_unit)
    TextView mTvUnit;

    @BindView(R2.id.tv_special)
    TextView mTvSpecial;

    @BindView(R2.id.tv_main_lable)
    TextView mTvMainLable;

    @BindView(R2.id.tv_sub_lable)
    TextView mTvSubLable;

    @BindView(R2.id.tv_recommend)
    TextView mTvRecommend;

    @BindView(R2.id.ll_recommend)
    LinearLayout mLlRecommend;

    @BindView(R2.id.iv_trigon)
    ImageView mIvTrigon;

    /**
     * Unlike the other holders, this constructor takes no data list.
     */
    public ProductHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void setData(@NonNull List<HomeData.ProductItem> dataList, @NonNull HomeData.ProductItem item, int pos) {

        ImageLoader2.loadImage(mIvItem.getContext(), mIvItem, item.getImg());

        mTvName.setText(item.getName());

        mTvIntTro.setText(item.getIntro());

        mTvPrice.setText(item.getPrice());

        mTvUnit.setText(item.getUnit());

        // GONE removes the special label from layout, so the neighbouring views close up when it
        // is empty.
        mTvSpecial.setVisibility(TextUtils.isEmpty(item.getSpecialLabel()) ? View.GONE : View.VISIBLE);
        mTvSpecial.setText(item.getSpecialLabel());

        // The main label uses INVISIBLE instead, so its space stays reserved when the label is
        // empty.
        mTvMainLable.setVisibility(TextUtils.isEmpty(item.getMainLabel()) ? View.INVISIBLE : View.VISIBLE);
        mTvMainLable.setText(item.getMainLabel());

        mTvSubLable.setVisibility(TextUtils.isEmpty(item.getSubLabel()) ? View.GONE : View.VISIBLE);
        mTvSubLable.setText(item.getSubLabel());

        // The recommend container and the triangle image share one condition, so they appear and
        // disappear together. The recommend text itself is set last in every case.
        mLlRecommend.setVisibility(TextUtils.isEmpty(item.getRecommend()) ? View.GONE : View.VISIBLE);

        mIvTrigon.setVisibility(TextUtils.isEmpty(item.getRecommend()) ? View.GONE : View.VISIBLE);

        mTvRecommend.setText(item.getRecommend());
    }
}
