/*
 * Connects SplashActivity's layout to its fields and click handlers. The constructor looks up each
 * view by id in the root and casts it into the matching field. It also attaches debouncing click
 * listeners that call the activity's skip, ad and enter handlers. unbind reverses this, clearing
 * the fields and listeners, and fails if called twice.
 */
package com.cytelor.life.splash.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cytelor.life.splash.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adView;
  private View skipView;
  private View enterView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View root) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(root, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
    // castView checks the view against the field type before assigning it.
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners later.
    adView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvWelcome = Utils.findRequiredViewAsType(root, R.id.iv_welcome, "field 'mIvWelcome'", ImageView.class);
    view = Utils.findRequiredView(root, R.id.tv_skip, "field 'mTvSkip' and method 'onTvSkipClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSkipClicked();
      }
    });
    target.mGuideBanner = Utils.findRequiredViewAsType(root, R.id.guide_banner, "field 'mGuideBanner'", BGABanner.class);
    target.mRlEnter = Utils.findRequiredViewAsType(root, R.id.rl_enter_btn, "field 'mRlEnter'", RelativeLayout.class);
    target.mLlIpv6 = Utils.findRequiredView(root, R.id.ll_ipv6, "field 'mLlIpv6'");
    // tv_enter has no field; it is looked up only to attach the onTvEnterClicked handler.
    view = Utils.findRequiredView(root, R.id.tv_enter, "method 'onTvEnterClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEnterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mIvWelcome = null;
    target.mTvSkip = null;
    target.mGuideBanner = null;
    target.mRlEnter = null;
    target.mLlIpv6 = null;

    // Detaching the listeners stops these views from calling back into the released activity.
    adView.setOnClickListener(null);
    adView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
