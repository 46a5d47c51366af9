/*
 * Supplies a ViewPager with one ProductFragment page per product in HomeData. setData swaps the
 * data and refreshes the page count. Each page title comes from the Product at the same index.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytelor.life.home.mvp.model.entity.HomeData;
import com.cytelor.life.home.mvp.ui.fragment.ProductFragment;

public class HomeVPAdapter extends FragmentPagerAdapter {
    private HomeData data;

    public HomeVPAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(HomeData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data the count is zero, so the pager requests no pages or titles before setData.
        return data==null?0:data.getProduct().size();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the index is passed on; the fragment has to find its product from that position.
        return ProductFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return ((HomeData.Product) data.getProduct().get(position)).getTitle();
    }
}
