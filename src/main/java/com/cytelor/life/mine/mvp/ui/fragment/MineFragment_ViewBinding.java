/*
 * Connects MineFragment's view fields and click handlers to the views under the given source view,
 * and undoes that wiring in unbind. The constructor looks up each required id, casts it to the
 * field's type and stores it on the fragment. For each clickable view it also keeps the raw View
 * in a private field and attaches a debouncing listener that calls one of the fragment's handler
 * methods. Several views share a handler, such as the avatar and its header copy. unbind nulls
 * every fragment field it set, then detaches each listener and drops the stored view.
 */
package com.cytelor.life.mine.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonres.widget.ObservableNestScrollView;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.mine.R;

/**
 * Keeps the bound fragment and one reference per clickable view, so unbind can remove exactly the
 * listeners the constructor added.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value marks the binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * This field and the view fields below each hold a clickable view found in the constructor. They
   * are read again only in unbind, which clears the view's listener and then the field.
   */
  private View avatarView;

  private View avatarHeadView;

  private View nameView;

  private View nameHeadView;

  private View departmentView;

  private View setView;

  private View setHeadView;

  private View msgHeadView;

  private View servicesView;

  private View servicesHeadView;

  /**
   * Clickable view with a handler but no fragment field; it is stored only so its listener can be
   * removed.
   */
  private View msgView;

  /**
   * Must run on the main thread. Each Utils.findRequired call throws IllegalStateException if its
   * id is missing or the view has the wrong type, and puts the quoted field and method description
   * in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is saved to its own field.
    View view;
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", ObservableNestScrollView.class);
    target.mClHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mClHeader'", ConstraintLayout.class);
    target.mIvTobBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTobBg'", ImageView.class);
    // Clickable views are first found untyped, so the same reference can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvAvatar' and method 'onMineAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_mine_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    // A DebouncingOnClickListener ignores extra clicks that come in before the pending click is
    // released, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    // The header avatar goes to the same onMineAvatar handler as the main avatar.
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar_head, "field 'mIvAvatarHead' and method 'onMineAvatar'");
    target.mIvAvatarHead = Utils.castView(view, R.id.iv_mine_avatar_head, "field 'mIvAvatarHead'", ImageView.class);
    avatarHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    // The name, the header name and the department text all go to onMineIntegral.
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvName' and method 'onMineIntegral'");
    target.mTvName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name_head, "field 'mTvNameHead' and method 'onMineIntegral'");
    target.mTvNameHead = Utils.castView(view, R.id.tv_mine_name_head, "field 'mTvNameHead'", TextView.class);
    nameHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_department, "field 'mTvDepartment' and method 'onMineIntegral'");
    target.mTvDepartment = Utils.castView(view, R.id.tv_mine_department, "field 'mTvDepartment'", TextView.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineIntegral();
      }
    });
    // Both settings icons go to onMineSet.
    view = Utils.findRequiredView(source, R.id.iv_mine_set, "field 'mIvSet' and method 'onMineSet'");
    target.mIvSet = Utils.castView(view, R.id.iv_mine_set, "field 'mIvSet'", ImageView.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_set_head, "field 'mIvSetHead' and method 'onMineSet'");
    target.mIvSetHead = Utils.castView(view, R.id.iv_mine_set_head, "field 'mIvSetHead'", ImageView.class);
    setHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineSet();
      }
    });
    // These views need only a field and no click handler, so each is found and cast in one call.
    target.ivDepartment = Utils.findRequiredViewAsType(source, R.id.iv_mine_department, "field 'ivDepartment'", ImageView.class);
    target.mRvStudio = Utils.findRequiredViewAsType(source, R.id.rl_mine_letter, "field 'mRvStudio'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", EbizWebView.class);
    target.mIvWebBg = Utils.findRequiredViewAsType(source, R.id.web_view_bg, "field 'mIvWebBg'", ImageView.class);
    target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
    target.mIvSetRound = Utils.findRequiredViewAsType(source, R.id.iv_mine_set_round, "field 'mIvSetRound'", ImageView.class);
    target.mIvSetHeadRound = Utils.findRequiredViewAsType(source, R.id.iv_mine_set_round_head, "field 'mIvSetHeadRound'", ImageView.class);
    target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg_num, "field 'mTvMsgNum'", TextView.class);
    // The header message icon goes to onMsgClick, as does iv_mine_msg, which is bound at the end
    // without a field.
    view = Utils.findRequiredView(source, R.id.iv_mine_msg_head, "field 'mIvMsgHead' and method 'onMsgClick'");
    target.mIvMsgHead = Utils.castView(view, R.id.iv_mine_msg_head, "field 'mIvMsgHead'", ImageView.class);
    msgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClick();
      }
    });
    target.mTvMsgNumHead = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg_head_num, "field 'mTvMsgNumHead'", TextView.class);
    target.mRvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRvMine'", RecyclerView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    // Both services icons go to onServicesClick.
    view = Utils.findRequiredView(source, R.id.iv_mine_services, "field 'mIvServices' and method 'onServicesClick'");
    target.mIvServices = Utils.castView(view, R.id.iv_mine_services, "field 'mIvServices'", ImageView.class);
    servicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServicesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_services_head, "field 'mIvServicesHead' and method 'onServicesClick'");
    target.mIvServicesHead = Utils.castView(view, R.id.iv_mine_services_head, "field 'mIvServicesHead'", ImageView.class);
    servicesHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServicesClick();
      }
    });
    // Only the method is bound here, so the description names no field and nothing is cast.
    view = Utils.findRequiredView(source, R.id.iv_mine_msg, "method 'onMsgClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other step, so the binding counts as used up even if a later
    // step throws.
    this.target = null;

    // Only the fields this binding set are cleared; the fragment's handler methods are not
    // affected.
    target.mNestScrollView = null;
    target.mClHeader = null;
    target.mIvTobBg = null;
    target.mIvAvatar = null;
    target.mIvAvatarHead = null;
    target.mTvName = null;
    target.mTvNameHead = null;
    target.mTvDepartment = null;
    target.mIvSet = null;
    target.mIvSetHead = null;
    target.ivDepartment = null;
    target.mRvStudio = null;
    target.mWebView = null;
    target.mIvWebBg = null;
    target.mClTop = null;
    target.mIvSetRound = null;
    target.mIvSetHeadRound = null;
    target.mTvMsgNum = null;
    target.mIvMsgHead = null;
    target.mTvMsgNumHead = null;
    target.mRvMine = null;
    target.mIvLevel = null;
    target.mIvServices = null;
    target.mIvServicesHead = null;

    // Each anonymous listener captures the fragment. Removing the listeners means a view that
    // outlives the fragment no longer keeps the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    avatarHeadView.setOnClickListener(null);
    avatarHeadView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    nameHeadView.setOnClickListener(null);
    nameHeadView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    setView.setOnClickListener(null);
    setView = null;
    setHeadView.setOnClickListener(null);
    setHeadView = null;
    msgHeadView.setOnClickListener(null);
    msgHeadView = null;
    servicesView.setOnClickListener(null);
    servicesView = null;
    servicesHeadView.setOnClickListener(null);
    servicesHeadView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
