package com.cytelor.life.commonsdk.wdiget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.LayoutRes;

import com.calvatra.arms.utils.DisplayUtils;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * A banner of server images (RouteItemModel pages) that takes the height of its first image: the
 * image is scaled to the banner's width (the screen width less the horizontal margin) and the
 * banner is given the height that keeps its proportions. The listener hears that height, or that
 * the image could not be loaded.
 */
public class EbizBanner extends BGABanner {

    /**
     * Told once the first image is in, with the height the banner took for it, or that it failed.
     */
    public interface ImageLoadListener {
        void onResourceReady(int imgActualHeight);

        void onLoadFailed();
    }

    private ImageLoadListener imageLoadListener;

    public EbizBanner(Context context) {
        this(context, null);
    }

    public EbizBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EbizBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    /**
     * marginDp: the horizontal space (dp, both sides together) the banner leaves of the screen
     * width; radiusDp: its corner radius (dp, 0 for square corners).
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips, int marginDp, int radiusDp) {
        setData(layoutResId, models, tips, marginDp, radiusDp, false);
    }

    /**
     * notchImage: the pages show the tall image (ximg) on screens with a notch, so that one is
     * measured there.
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips, int marginDp, int radiusDp,
                        boolean notchImage) {
        setCornerRadius(DisplayUtils.dp2px(getContext(), radiusDp));
        setData(layoutResId, models, tips);
        if (models == null || models.isEmpty() || !(models.get(0) instanceof RouteItemModel)) {
            return;
        }
        RouteItemModel first = (RouteItemModel) models.get(0);
        String url = notchImage && StatusBarUtils.hasNotch(getContext()) ? first.getXimg() : first.getImg();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int width = ScreenUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), marginDp);
        ImageLoader2.loadDrawable(getContext(), url, new ImageLoader2.ImageSaveCallback() {
            @Override
            public void saveSuccess(boolean isReady, Drawable drawable) {
                int height = drawable.getIntrinsicWidth() > 0
                        ? width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : 0;
                ScreenUtils.setViewHeight(EbizBanner.this, height);
                if (imageLoadListener != null) {
                    imageLoadListener.onResourceReady(height);
                }
            }

            @Override
            public void saveError() {
                if (imageLoadListener != null) {
                    imageLoadListener.onLoadFailed();
                }
            }
        });
    }

    private void setCornerRadius(int radius) {
        if (radius <= 0) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
