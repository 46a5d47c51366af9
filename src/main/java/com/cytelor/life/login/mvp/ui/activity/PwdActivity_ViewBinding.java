/*
 * Connects PwdActivity to its layout: the constructor finds each required view under the root,
 * fills the activity's fields, and attaches text watchers and click listeners that call its
 * handlers. Views given a listener and every watcher are also saved here, so unbind can detach
 * exactly those objects. unbind clears the activity's fields and listeners once. A second call
 * throws IllegalStateException.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.login.R;

public class PwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which marks the binding as released.
   */
  private PwdActivity target;

  /**
   * Watchers are stored with their views because removal requires the same instance that was
   * added.
   */
  private TextWatcher watcherEtOldPwd;

  private View viewEtOldPwd;

  private TextWatcher watcherEtNewPwd;

  private View viewEtNewPwd;

  private TextWatcher watcherEtVerifyPwd;

  private View viewEtVerifyPwd;

  private View viewIvPwdSee;

  private View viewIvPwdSeeOld;

  private View viewIvPwdSeeVerify;

  private View viewTvForgetPwd;

  private View viewTvPwdSetting;

  /**
   * Must run on the UI thread. A view missing from source makes findRequiredView throw with the
   * quoted description, and a view of the wrong type makes castView throw, so layout mismatches
   * surface here.
   */
  @UiThread
  public PwdActivity_ViewBinding(PwdActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // The three row containers are fields only. PwdActivity changes their visibility, and they
    // carry no listeners.
    target.mClOldPwd = Utils.findRequiredViewAsType(source, R.id.cl_old_pwd, "field 'mClOldPwd'", ConstraintLayout.class);
    target.mClNewPwd = Utils.findRequiredViewAsType(source, R.id.cl_new_pwd, "field 'mClNewPwd'", ConstraintLayout.class);
    target.mClVerifyPwd = Utils.findRequiredViewAsType(source, R.id.cl_verify_pwd, "field 'mClVerifyPwd'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd' and method 'onOldPwdChange'");
    target.mEtOldPwd = Utils.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    viewEtOldPwd = view;
    // Only onTextChanged forwards, so onOldPwdChange runs on every edit, including text set from
    // code. The other two callbacks do nothing.
    watcherEtOldPwd = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOldPwdChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(watcherEtOldPwd);
    // Same pattern for the new-password field, forwarding to onNewPwdChange.
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd' and method 'onNewPwdChange'");
    target.mEtNewPwd = Utils.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    viewEtNewPwd = view;
    watcherEtNewPwd = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPwdChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(watcherEtNewPwd);
    // Same pattern for the confirmation field, forwarding to onVerifyPwdChange.
    view = Utils.findRequiredView(source, R.id.et_verify_pwd, "field 'mEtVerifyPwd' and method 'onVerifyPwdChange'");
    target.mEtVerifyPwd = Utils.castView(view, R.id.et_verify_pwd, "field 'mEtVerifyPwd'", EditText.class);
    viewEtVerifyPwd = view;
    watcherEtVerifyPwd = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVerifyPwdChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(watcherEtVerifyPwd);
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'mIvPwdSee' and method 'onIvPwdSeeClicked'");
    target.mIvPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'mIvPwdSee'", ImageView.class);
    viewIvPwdSee = view;
    // Debounced click: a tap that follows another too closely is ignored, so one fast double tap
    // toggles visibility once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeClicked();
      }
    });
    // Eye icon for the old-password field, forwarding to onIvPwdSeeOldClicked.
    view = Utils.findRequiredView(source, R.id.iv_pwd_see_old, "field 'mIvPwdSeeOld' and method 'onIvPwdSeeOldClicked'");
    target.mIvPwdSeeOld = Utils.castView(view, R.id.iv_pwd_see_old, "field 'mIvPwdSeeOld'", ImageView.class);
    viewIvPwdSeeOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeOldClicked();
      }
    });
    // Eye icon for the confirmation field, forwarding to onIvPwdSeeVerifyClicked.
    view = Utils.findRequiredView(source, R.id.iv_pwd_see_verify, "field 'mIvPwdSeeVerify' and method 'onIvPwdSeeVerifyClicked'");
    target.mIvPwdSeeVerify = Utils.castView(view, R.id.iv_pwd_see_verify, "field 'mIvPwdSeeVerify'", ImageView.class);
    viewIvPwdSeeVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeVerifyClicked();
      }
    });
    // The forgot-password link is both a field, hidden by setLoginEnabled, and a click source that
    // opens the reset screen.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onTvForgetPwd'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPwd();
      }
    });
    // The placeholder is bound as a plain View with no cast and no listener.
    target.mPlaceHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'mPlaceHolder'");
    // The settings button has no activity field. Only its listener is bound, and it calls
    // onTvPwdSet, which runs the validation and submit.
    view = Utils.findRequiredView(source, R.id.tv_pwd_setting, "method 'onTvPwdSet'");
    viewTvPwdSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPwdSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any other step, so a repeated call throws instead of working on
    // views that were already released.
    PwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree.
    target.mClOldPwd = null;
    target.mClNewPwd = null;
    target.mClVerifyPwd = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtVerifyPwd = null;
    target.mIvPwdSee = null;
    target.mIvPwdSeeOld = null;
    target.mIvPwdSeeVerify = null;
    target.mTvForgetPwd = null;
    target.mPlaceHolder = null;

    ((TextView) viewEtOldPwd).removeTextChangedListener(watcherEtOldPwd);
    // Each watcher was removed from its field first, with a cast back to TextView because the
    // saved field is typed View. Only after that are the watcher and view references released.
    watcherEtOldPwd = null;
    viewEtOldPwd = null;
    ((TextView) viewEtNewPwd).removeTextChangedListener(watcherEtNewPwd);
    watcherEtNewPwd = null;
    viewEtNewPwd = null;
    ((TextView) viewEtVerifyPwd).removeTextChangedListener(watcherEtVerifyPwd);
    watcherEtVerifyPwd = null;
    viewEtVerifyPwd = null;
    // Click listeners are detached by setting null on each saved view, ending with the settings
    // button.
    viewIvPwdSee.setOnClickListener(null);
    viewIvPwdSee = null;
    viewIvPwdSeeOld.setOnClickListener(null);
    viewIvPwdSeeOld = null;
    viewIvPwdSeeVerify.setOnClickListener(null);
    viewIvPwdSeeVerify = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvPwdSetting.setOnClickListener(null);
    viewTvPwdSetting = null;
  }
}
