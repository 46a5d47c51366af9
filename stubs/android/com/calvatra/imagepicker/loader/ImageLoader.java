/*
 * Stand-in for the image picker (com.calvatra.imagepicker), not served by any registry: how the
 * picker loads an image into a view; the app gives its own.
 */
package com.calvatra.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
