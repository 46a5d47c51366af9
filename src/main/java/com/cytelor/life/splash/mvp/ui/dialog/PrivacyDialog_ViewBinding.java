/*
 * Connects PrivacyDialog's four text views to the inflated layout by id. Clicks on the left and
 * right buttons are routed to onPrivacyLeft and onPrivacyRight through debouncing listeners.
 * unbind reverses all of this by nulling the dialog's view fields and detaching both listeners.
 */
package com.cytelor.life.splash.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.splash.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    /**
     * Kept so that unbind can remove the click listeners attached in the constructor.
     */
    private View viewPrivacyLeft;
    private View viewPrivacyRight;

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView; the description string names
        // the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_privacy_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_left, "field 'tvLeft' and method 'onPrivacyLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_privacy_left, "field 'tvLeft'", TextView.class);
        viewPrivacyLeft = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls onPrivacyLeft once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_right, "field 'tvRight' and method 'onPrivacyRight'");
        target.tvRight = Utils.castView(view, R.id.tv_privacy_right, "field 'tvRight'", TextView.class);
        viewPrivacyRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyRight();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyDialog target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        viewPrivacyLeft.setOnClickListener(null);
        viewPrivacyLeft = null;
        viewPrivacyRight.setOnClickListener(null);
        viewPrivacyRight = null;
    }
}
