/*
 * PagerAdapter over a list of prebuilt views. setViews replaces the list, and instantiateItem
 * moves the view at a position into the pager container, returning that view as the page key.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuVPAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<>();

    public void setViews(List<View> views) {
        this.views.clear();
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views!=null?views.size():0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches instantiateItem, which uses the view itself as the key object.
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View child = views.get(position);//生成对应View加入容器
        // A view still attached to a parent, such as this container from an earlier instantiate,
        // is detached first, because addView rejects a child that already has a parent.
        ViewParent viewParent = child.getParent();
        if (viewParent != null)
            ((ViewGroup) viewParent).removeView(child);
        container.addView(child);
        return child;
    }
}
