/*
 * Stand-in for the Skeleton library (com.ethanhua.skeleton), not served by any registry: show puts
 * the skeleton layout in the bound view's place in its parent, and hide puts the view back. The
 * shimmer, angle, duration and colour settings are kept, but no shimmer is drawn.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the Skeleton library, which wraps the skeleton in an animated shimmer layout when shimmer
 * is on (the default here too), this stub inflates only the plain layout, so the shimmer, angle,
 * duration and colour fields are stored and never read.
 */
public class ViewSkeletonScreen {

    private final View actualView;
    private final int skeletonLayoutId;
    private final boolean shimmer;
    private final int shimmerAngle;
    private final int shimmerDuration;
    private final int shimmerColor;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonLayoutId = builder.skeletonLayoutId;
        shimmer = builder.shimmer;
        shimmerAngle = builder.shimmerAngle;
        shimmerDuration = builder.shimmerDuration;
        shimmerColor = builder.shimmerColor;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null) {
            return;
        }
        if (skeletonView == null) {
            skeletonView = LayoutInflater.from(actualView.getContext()).inflate(skeletonLayoutId, parent, false);
        }
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
    }

    public void hide() {
        if (skeletonView == null || skeletonView.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        int index = parent.indexOfChild(skeletonView);
        parent.removeView(skeletonView);
        parent.addView(actualView, index, skeletonView.getLayoutParams());
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutId;
        private boolean shimmer = true;
        private int shimmerAngle;
        private int shimmerDuration;
        private int shimmerColor;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int skeletonLayoutId) {
            this.skeletonLayoutId = skeletonLayoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            this.shimmerAngle = shimmerAngle;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.shimmerDuration = shimmerDuration;
            return this;
        }

        public Builder color(int shimmerColor) {
            this.shimmerColor = shimmerColor;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
