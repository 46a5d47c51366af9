/*
 * Looks up each view of the home fragment's layout inside a source view and stores it in the
 * matching HomeFragment field. It also wires two click handlers that forward to the fragment's
 * onIvServiceClicked and onSearchClicked. The constructor does all of the binding at once, and
 * unbind later reverses it by nulling those fields and detaching both listeners. The two clickable
 * views are also kept in fields of this class, because the fragment holds no reference to the
 * search row and unbind needs both views to remove their listeners.
 */
package com.cytelor.life.home.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.cytelor.life.commonres.widget.ObservableNestScrollView;
import com.cytelor.life.commonres.widget.StatusBarHeightView;
import com.cytelor.life.commonsdk.wdiget.EbizBanner;
import com.cytelor.life.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The service icon view, kept so that unbind can detach its click listener.
   */
  private View iconServiceView;

  /**
   * The search row has no matching fragment field, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for both clickable views; each lookup result is saved into its own field before the
    // variable is overwritten.
    View view;
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", ObservableNestScrollView.class);
    target.mClHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mClHeader'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // A required lookup throws if the id is missing from the layout, and the quoted description
    // names the field or method in the message. A layout change therefore fails here at bind time
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onIvServiceClicked'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    iconServiceView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap calls
    // onIvServiceClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvServiceClicked();
      }
    });
    target.mIvTopBannerSkeleton = Utils.findRequiredViewAsType(source, R.id.top_banner_skeleton, "field 'mIvTopBannerSkeleton'", ImageView.class);
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mBannerTop'", EbizBanner.class);
    target.mVpMenu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'mVpMenu'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", LinearLayout.class);
    target.mRlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mRlNotice'", RelativeLayout.class);
    target.mMarquee = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarquee'", MarqueeView.class);
    target.mBannerSub = Utils.findRequiredViewAsType(source, R.id.sub_banner, "field 'mBannerSub'", EbizBanner.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mCLHandPick = Utils.findRequiredViewAsType(source, R.id.handpick_cl, "field 'mCLHandPick'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvHandPickLeft = Utils.findRequiredViewAsType(source, R.id.iv_handpick_left, "field 'mIvHandPickLeft'", ImageView.class);
    target.mIvHandPickRight = Utils.findRequiredViewAsType(source, R.id.iv_handpick_right, "field 'mIvHandPickRight'", ImageView.class);
    target.mIvSubBannerSkeleton = Utils.findRequiredViewAsType(source, R.id.sub_banner_skeleton, "field 'mIvSubBannerSkeleton'", ImageView.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBar'", StatusBarHeightView.class);
    // Looked up only for its click handler; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the fragment.
    this.target = null;

    target.mNestScrollView = null;
    target.mClHeader = null;
    target.mTvSearch = null;
    target.mIvService = null;
    target.mIvTopBannerSkeleton = null;
    target.mBannerTop = null;
    target.mVpMenu = null;
    target.mIndicator = null;
    target.mRlNotice = null;
    target.mMarquee = null;
    target.mBannerSub = null;
    target.mTabs = null;
    target.mCLHandPick = null;
    target.mViewPager = null;
    target.mIvHandPickLeft = null;
    target.mIvHandPickRight = null;
    target.mIvSubBannerSkeleton = null;
    target.mStatusBar = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which capture the
    // fragment.
    iconServiceView.setOnClickListener(null);
    iconServiceView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
