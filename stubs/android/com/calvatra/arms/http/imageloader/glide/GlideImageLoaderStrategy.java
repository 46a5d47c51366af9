/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.calvatra.arms.http.imageloader.BaseImageLoaderStrategy;
import com.calvatra.arms.http.imageloader.ImageConfig;

/**
 * Loads images with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfig> {

    @Override
    public void loadImage(Context context, ImageConfig config) {
        Glide.with(context)
                .load(config.getBytes())
                .placeholder(config.getPlaceholder())
                .error(config.getErrorPic())
                .into(config.getImageView());
    }
}
