/*
 * Connects ShareCommonDialog to its layout: the constructor looks up the required RecyclerView and
 * the cancel view and routes cancel clicks to onCancelClicked, and unbind undoes both.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.R;

public class ShareCommonDialog_ViewBinding implements Unbinder {
  private ShareCommonDialog target;

  private View cancelView;

  @UiThread
  public ShareCommonDialog_ViewBinding(ShareCommonDialog target, View source) {
    this.target = target;

    View view;
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onCancelClicked'");
    cancelView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another bound
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommonDialog target = this.target;
    // unbind works once only; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShare = null;

    // Removing the listener keeps the view from holding a reference back to the dialog after
    // unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
