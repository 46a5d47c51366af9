/*
 * Binds UpdateDialog's seven views and its title string. The constructor looks up each required
 * view by id, casts it, attaches debounced listeners that call the two click methods, and reads
 * dialog_update_title from the source view's resources into mStrTitle. unbind clears the view
 * fields and listeners and throws if it is called twice.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View immediatelyUpdateView;

  private View cancelUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'mTvUpdateTitle'", TextView.class);
    target.mTvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTvUpdateInfo'", TextView.class);
    // A single lookup serves both the field and the click handler, so the same view is cast for
    // the field and kept for later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_immediately_update, "field 'mTvImmediatelyUpdate' and method 'onMTvImmediatelyUpdateClicked'");
    target.mTvImmediatelyUpdate = Utils.castView(view, R.id.tv_immediately_update, "field 'mTvImmediatelyUpdate'", TextView.class);
    immediatelyUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvImmediatelyUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_update, "field 'mTvCancelUpdate' and method 'onMTvCancelUpdateClicked'");
    target.mTvCancelUpdate = Utils.castView(view, R.id.tv_cancel_update, "field 'mTvCancelUpdate'", TextView.class);
    cancelUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCancelUpdateClicked();
      }
    });
    target.mPbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'mPbUpdate'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvDownloadDesc = Utils.findRequiredViewAsType(source, R.id.tv_download_desc, "field 'mTvDownloadDesc'", TextView.class);
    // The title string is resolved at bind time through the source view's context, so it follows
    // that context's resources.
    Context context = source.getContext();
    target.mStrTitle = context.getResources().getString(R.string.dialog_update_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // target is cleared on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpdateTitle = null;
    target.mTvUpdateInfo = null;
    target.mTvImmediatelyUpdate = null;
    target.mTvCancelUpdate = null;
    target.mPbUpdate = null;
    target.mTvProgress = null;
    target.mTvDownloadDesc = null;

    // Detaching both click listeners stops the views from calling into the dialog after unbind.
    immediatelyUpdateView.setOnClickListener(null);
    immediatelyUpdateView = null;
    cancelUpdateView.setOnClickListener(null);
    cancelUpdateView = null;
  }
}
