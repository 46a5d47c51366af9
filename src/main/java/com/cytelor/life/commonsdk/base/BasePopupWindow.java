/*
 * Builds a popup whose content is inflated from a subclass layout, bound with ButterKnife and
 * passed to the subclass before being set as the content view. All of this runs inside the
 * constructor, so subclass field initializers have not run yet when getLayoutId and
 * initContentView are called. args is stored before setup so getArguments already works there. The
 * popup is focusable, closes on outside touches and is full-screen by default; on API 24+
 * showAsDropDown instead sizes it to the area below the anchor.
 */
package com.cytelor.life.commonsdk.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.calvatra.arms.utils.DisplayUtils;

public abstract class BasePopupWindow extends PopupWindow {

    private View contentView;
    private Bundle args;
    protected Context context;

    public BasePopupWindow(Context context, Bundle args) {
        super(context);
        String TAG = getClass().getSimpleName();
        this.context = context;
        this.args = args;
        setupPopup();
    }

    private void setupPopup() {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // Transparent background, so only the inflated layout is visible.
        ColorDrawable transparentDrawable = new ColorDrawable(0);
        setBackgroundDrawable(transparentDrawable);

        setDefaultSize();

        contentView = createContentView();
        initContentView(contentView);
        setContentView(contentView);
    }

    public Bundle getArguments() {
        return this.args;
    }

    protected abstract int getLayoutId();

    protected View createContentView() {
        // Inflated with no parent, so the layout root's own size params are dropped and the
        // popup's size comes from setSize.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    protected abstract void initContentView(View contentView);


    /**
     * Runs before the content view is created; subclasses override it to choose wrap-content
     * instead of full-screen.
     */
    protected void setDefaultSize() {
        setSize(false);
    }

    protected void setSize(boolean wrapContent) {
        if (wrapContent) {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor);
        } else {
            // fill the screen below the anchor
            int[] mLocation = new int[2];
            anchor.getLocationOnScreen(mLocation);
            int anchorImpliedY = mLocation[1];
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            setWidth(dm.widthPixels);
            // Height is whatever remains below the anchor: a 1920 px screen with the anchor top at
            // 200 and the anchor 100 px tall gives 1920 - 200 - 100 = 1620.
            setHeight(dm.heightPixels - anchorImpliedY - anchor.getHeight());

            // The y position is pulled up by 10 dp when the status bar is visible, else by the
            // status bar height; at density 3 with the same anchor, y = 200 + 100 - 30 = 270.
            int paddingMore = BarUtils.isStatusBarVisible(ActivityUtils.getTopActivity()) ? DisplayUtils.dp2px(context, 10.0F) : BarUtils.getStatusBarHeight();
            super.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, anchorImpliedY + anchor.getHeight() - paddingMore);
        }
    }

}
