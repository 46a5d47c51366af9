/*
 * Adapter for ViewPager page-change callbacks. All three methods are empty, so a subclass
 * overrides only the events it needs.
 */
package com.cytelor.life.commonsdk.wdiget.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
