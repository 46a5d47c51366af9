/*
 * Connects BottomDialog's fields to views in the inflated layout and routes cancel clicks to
 * onViewClicked; unbind undoes both and can be called only once.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.R;

public class BottomDialog_ViewBinding implements Unbinder {
    private BottomDialog target;

    private View viewCancel;

    @UiThread
    public BottomDialog_ViewBinding(BottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so the layout must contain both rv_menu
        // and tv_cancel, and tv_cancel must be a TextView.
        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so one double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMenu = null;
        target.mTvCancel = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
