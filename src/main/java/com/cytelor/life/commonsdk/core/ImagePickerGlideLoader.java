/*
 * Adapts the image picker's ImageLoader interface to ImageLoader2, using the same call for
 * thumbnails and previews and ignoring the requested width and height.
 */
package com.cytelor.life.commonsdk.core;

import android.app.Activity;
import android.widget.ImageView;

import com.calvatra.imagepicker.loader.ImageLoader;
import com.cytelor.life.commonsdk.utils.ImageLoader2;

public class ImagePickerGlideLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        ImageLoader2.loadImage(activity,imageView,path);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        ImageLoader2.loadImage(activity,imageView,path);
    }

    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }

}
