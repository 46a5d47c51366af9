package com.cytelor.life.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports each change of its scroll position to one listener, so a page
 * can fade its header while the content scrolls under it.
 */
public class ObservableNestScrollView extends NestedScrollView {

    /**
     * Told the new and the previous scroll position after every scroll step.
     */
    public interface ScrollViewListener {
        void onScrollChanged(ObservableNestScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableNestScrollView(Context context) {
        this(context, null);
    }

    public ObservableNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
