/*
 * Stand-in for the image picker (com.calvatra.imagepicker, a fork of the lzy image picker), not
 * served by any registry: the app-wide picker settings. The picker screens are plain activities.
 */
package com.calvatra.imagepicker;

import android.os.Bundle;

import com.calvatra.imagepicker.loader.ImageLoader;

public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private Config config = new Config();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * The picker keeps no per-screen state, so there is nothing to save.
     */
    public void saveInstanceState(Bundle outState) {
    }

    /**
     * The picker keeps no per-screen state, so there is nothing to restore.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    public static class Config {
        private ImageLoader imageLoader;
        private boolean showCamera;
        private boolean multiMode;
        private boolean crop;
        private int selectLimit;

        public void setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public void setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
        }

        public void setCrop(boolean crop) {
            this.crop = crop;
        }

        public void setSelectLimit(int selectLimit) {
            this.selectLimit = selectLimit;
        }
    }
}
