/*
 * Stand-in for the marquee library (com.gongwen.marqueen), not served by any registry: written from
 * the app's callers. A ViewFlipper showing the views of its MarqueeFactory one after another.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    /**
     * Told of a tap on an item's view, with the item and its position.
     */
    public interface OnItemClickListener<V extends View, D> {
        void onItemClick(V view, D item, int position);
    }

    private MarqueeFactory<T, E> mFactory;
    private OnItemClickListener<T, E> mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /**
     * Shows the factory's views in place of the current ones.
     */
    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        mFactory = factory;
        removeAllViews();
        List<T> views = factory.getMarqueeViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final T view = views.get(i);
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, mFactory.getData().get(position), position);
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
    }
}
