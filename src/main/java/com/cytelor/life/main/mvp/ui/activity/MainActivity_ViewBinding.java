/*
 * Binds MainActivity's bar, tab and container views from a source view by id, throwing when a view
 * is missing or has the wrong type. Clicks on the three tab views go to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.cytelor.life.main.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.main.R;
import com.lzt.tiptextviews.view.TipTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The three tab views are kept so unbind can detach the click listeners set on them.
   */
  private View homeTabView;

  private View midTabView;

  private View mineTabView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mBarBigBgView = Utils.findRequiredView(source, R.id.rl_big_bg, "field 'mBarBigBgView'");
    target.mBarBigBgLeft = Utils.findRequiredView(source, R.id.view_bar_big_left, "field 'mBarBigBgLeft'");
    target.mBarBigBgRight = Utils.findRequiredView(source, R.id.view_bar_big_right, "field 'mBarBigBgRight'");
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTvTabHome' and method 'onViewClicked'");
    target.mTvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTvTabHome'", TipTextView.class);
    homeTabView = view;
    // Debouncing listeners drop clicks that arrive right after another, so rapid taps reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mid, "field 'mTvTabMid' and method 'onViewClicked'");
    target.mTvTabMid = Utils.castView(view, R.id.tv_tab_mid, "field 'mTvTabMid'", TipTextView.class);
    midTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onViewClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TipTextView.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarBigBgView = null;
    target.mBarBigBgLeft = null;
    target.mBarBigBgRight = null;
    target.mTvTabHome = null;
    target.mTvTabMid = null;
    target.mTvTabMine = null;
    target.mFlFragmentContainer = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    midTabView.setOnClickListener(null);
    midTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
