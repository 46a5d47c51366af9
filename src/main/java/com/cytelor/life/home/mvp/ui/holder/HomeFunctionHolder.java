/*
 * Fills one function entry with an icon and a title from a RouteItemModel. A list of locally
 * configured icons can override the item's image, matched by position.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.core.LocalConfigStore;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.home.R2;

import java.util.List;

public class HomeFunctionHolder extends BaseHolder<RouteItemModel> {

    @BindView(R2.id.iv_image)
    ImageView mIvVideoImage;

    @BindView(R2.id.tv_name)
    TextView mTvCourseName;

    /**
     * Fetched once per holder at construction, not on each bind; the list may be null, which
     * setData checks.
     */
    private List<String> imageUrls = LocalConfigStore.getHomeIcons();
    public HomeFunctionHolder(View itemView, List<RouteItemModel> dataList) {
      super(itemView);
    }

    @Override
    protected void onRelease() {
      mIvVideoImage = null;
      mTvCourseName = null;
    }

    @Override
    public void setData(@NonNull List<RouteItemModel> dataList, @NonNull RouteItemModel item, int pos) {
        // A locally configured icon for this position takes precedence over the item's image
        String url = item.getImg();
        // With three configured icons, positions 0 to 2 use them and position 3 falls back to
        // item.getImg().
        if (imageUrls != null && pos < imageUrls.size()) {
            url = imageUrls.get(pos);
        }
        ImageLoader2.loadImage(itemView.getContext(), mIvVideoImage, url, false);

        mTvCourseName.setText(item.getTitle());
    }
}
