/*
 * Connects an AdDialog to its inflated view. It fills the banner and close-icon fields and routes
 * close-icon clicks to onCloseClick. unbind undoes this once, clearing both fields and detaching
 * the click listener.
 */
package com.cytelor.life.home.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.wdiget.EbizBanner;
import com.cytelor.life.home.R;

public class AdDialog_ViewBinding implements Unbinder {
    private AdDialog target;

    private View closeView;

    @UiThread
    public AdDialog_ViewBinding(AdDialog target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'banner'", EbizBanner.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Kept only so unbind can remove the click listener from this view.
        closeView = view;
        // Butterknife's debouncing listener drops repeat clicks until the main thread has handled
        // the first, so a quick double tap calls onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdDialog target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.ivClose = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
