/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.http.imageloader;

import android.content.Context;

/**
 * The engine ImageLoader delegates to (set with GlobalConfigModule.Builder.imageLoaderStrategy).
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
