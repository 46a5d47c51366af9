/*
 * Binds ShareActivity's views from a source view and wires the share button's click to
 * onShareClicked; unbind clears them again. The constructor looks up each view by id and fails
 * with a message naming the field if a view is missing or has the wrong type. The clickable view
 * is kept so unbind can remove its listener. unbind may run only once and throws on a second call.
 */
package com.cytelor.life.commonsdk.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View clickView;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mLlShareClick = Utils.findRequiredViewAsType(source, R.id.ll_one_click_sharing, "field 'mLlShareClick'", LinearLayout.class);
    View view;
    // The share button is looked up once and used both for the mTvShareClick field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_one_click_sharing, "field 'mTvShareClick' and method 'onShareClicked'");
    target.mTvShareClick = Utils.castView(view, R.id.tv_one_click_sharing, "field 'mTvShareClick'", TextView.class);
    clickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap calls onShareClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mIvShare = null;
    target.mLlShareClick = null;
    target.mTvShareClick = null;

    // The listener is removed so the detached view no longer holds a reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
