/*
 * Builds three full-size state pages in code: a loading spinner, an empty text, and an error text
 * with a retry text. It stacks them over this FrameLayout's content children. After inflation, or
 * on the first setStatus call, the pages are added after the content so they sit on top. setStatus
 * then leaves one group visible: a single page or all content children. The status field remembers
 * the last value so newly attached pages match it.
 */
package com.cytelor.life.commonres.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a page's content and switches between it and three state pages. Status: 0 content,
 * 1 empty, 2 error (with a retry button that calls the reload listener), 4 loading. The children
 * declared in the layout are the content.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Values other than 1, 2 and 4 (3 or -1, say) fall to the content branch of setStatus.
     */
    private static final int SUCCESS = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int LOADING = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final TextView errorText;
    private OnReloadListener onReloadListener;
    /**
     * Last value passed to setStatus; it starts at 0, so pages attached before any call show the
     * content.
     */
    private int status = SUCCESS;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout loading = page(context);
        loading.addView(new ProgressBar(context));
        loadingView = loading;

        LinearLayout empty = page(context);
        empty.addView(text(context, "暂无数据"));
        emptyView = empty;

        LinearLayout error = page(context);
        errorText = text(context, "加载失败");
        error.addView(errorText);
        TextView retry = text(context, "点击重试");
        retry.setTextColor(Color.parseColor("#F33C2A"));
        retry.setPadding(dp(16), dp(12), dp(16), dp(12));
        // The field is read at tap time, so a listener set after construction still gets the tap;
        // with none set the tap does nothing.
        retry.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        error.addView(retry);
        errorView = error;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStatusViews();
    }

    private void addStatusViews() {
        // All three pages are added together, so a parent on the loading page means every page is
        // attached. This guard also ends the loop back from setStatus, which calls this method
        // again.
        if (loadingView.getParent() != null) {
            return;
        }
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the remembered status to the content children and the new pages alike.
        setStatus(status);
    }

    /**
     * Shows the page for the status (see the class comment); other values show the content.
     */
    public void setStatus(int status) {
        // Covers a layout built in code, where onFinishInflate never runs; the pages are attached
        // on the first call.
        addStatusViews();
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == loadingView) {
                visible = status == LOADING;
            } else if (child == emptyView) {
                visible = status == EMPTY;
            } else if (child == errorView) {
                visible = status == ERROR;
            } else {
                // Content children show only when no state page does; e.g. status 4 hides them and
                // shows the spinner.
                visible = status != LOADING && status != EMPTY && status != ERROR;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /**
     * The text shown on the error page.
     */
    public void setErrorText(String text) {
        errorText.setText(text);
    }

    /**
     * The loading page, where a skeleton screen is put while loading.
     */
    public View getLoadingRootView() {
        return loadingView;
    }

    private LinearLayout page(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        // Taps on the page's blank area stop at the page.
        page.setClickable(true);
        return page;
    }

    private TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        // Converts dp to pixels for the screen density and truncates; e.g. 12dp at density 2.625
        // is 31.5px and becomes 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
