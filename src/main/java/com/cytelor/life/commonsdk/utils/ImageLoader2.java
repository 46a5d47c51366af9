package com.cytelor.life.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading through Glide.
 */
public class ImageLoader2 {

    /**
     * Told when an image has been loaded (isReady true with the drawable) or could not be.
     */
    public interface ImageSaveCallback {
        void saveSuccess(boolean isReady, Drawable drawable);

        void saveError();
    }

    /**
     * Told once the studio column under the mine header has its height, with the web view's
     * height beside it, so the page can keep the height for its next start.
     */
    public interface OnLoadListener {
        void onStudioHeightChanged(int studioHeight, int webviewHeight);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the url into the view, showing placeholder (0 for none) meanwhile, and tells the
     * callback how it went.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder,
                                 ImageSaveCallback callback) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                if (callback != null) {
                    callback.saveError();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.saveSuccess(true, resource);
                }
                return false;
            }
        }).into(imageView);
    }

    /**
     * Loads the url as a drawable, without a view, and hands it to the callback.
     */
    public static void loadDrawable(Context context, String url, ImageSaveCallback callback) {
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.saveSuccess(true, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.saveError();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Loads a user's head image cut to a circle, showing placeholder (0 for none) meanwhile.
     */
    public static void loadHeadImage(Activity activity, ImageView imageView, String url, int placeholder) {
        RequestBuilder<Drawable> request = Glide.with(activity).load(url).circleCrop();
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(imageView);
    }

    /**
     * Loads the url into the view; without the cache (useCache false) the image is fetched afresh
     * each time, for pictures that change behind the same address.
     */
    public static void loadImage(Context context, ImageView imageView, String url, boolean useCache) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (!useCache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(imageView);
    }

    /**
     * As loadImage with useCache, cropped to the view with corners rounded by radius (dp).
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, boolean useCache, int radius) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(context, radius)));
        if (!useCache) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        request.into(imageView);
    }

    /**
     * Loads the url into the view with the activity's lifecycle, so the load stops with the
     * activity.
     */
    public static void loadImageWithActivity(Activity activity, ImageView imageView, String url) {
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * A small tip badge: hidden when there is no url, else shown with the image.
     */
    public static void loadTipImage(Context context, ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
    }
}
