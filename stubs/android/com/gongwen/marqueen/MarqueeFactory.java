/*
 * Stand-in for the marquee library (com.gongwen.marqueen), not served by any registry: written from
 * the app's callers. A factory turns each data item into one view of the marquee.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<E> mData = new ArrayList<>();
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    /**
     * Replaces the items; one view is made for each, in order.
     */
    public void setData(List<E> data) {
        mData.clear();
        mViews.clear();
        if (data == null) {
            return;
        }
        for (E item : data) {
            mData.add(item);
            mViews.add(generateMarqueeItemView(item));
        }
    }

    public List<E> getData() {
        return mData;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
