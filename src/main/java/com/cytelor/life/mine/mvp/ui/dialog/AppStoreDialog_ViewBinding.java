/*
 * Binds AppStoreDialog's views from an inflated source. It stores the RecyclerView into the
 * dialog's mRvAppList field and wires the tv_single view to call onViewClicked through a
 * debouncing click listener. unbind reverses both steps and can succeed only once.
 */
package com.cytelor.life.mine.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.mine.R;

public class AppStoreDialog_ViewBinding implements Unbinder {
  private AppStoreDialog target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View singleView;

  @UiThread
  public AppStoreDialog_ViewBinding(final AppStoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field in that error.
    target.mRvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'mRvAppList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_single, "method 'onViewClicked'");
    singleView = view;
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
    AppStoreDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAppList = null;

    singleView.setOnClickListener(null);
    singleView = null;
  }
}
