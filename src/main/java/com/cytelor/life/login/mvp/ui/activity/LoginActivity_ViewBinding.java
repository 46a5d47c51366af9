/*
 * Connects LoginActivity to its layout: the constructor finds each required view under the given
 * root, stores it in the activity's fields, and attaches click listeners and text watchers that
 * call the activity's handler methods. Views that carry a listener, and every watcher, are also
 * kept in this object's own fields, because unbind needs those exact objects to detach them.
 * unbind clears the activity's view fields and removes every listener, and it works only once. A
 * second call throws IllegalStateException.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handler calls. It becomes null once unbind has run, and
   * that is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each view* field holds a view that got a listener, so unbind can detach it without searching
   * the layout again.
   */
  private View viewTvBack;

  private View viewTvWelcome;

  /**
   * Watcher objects are kept next to their views because removeTextChangedListener must be given
   * the same instance that was added.
   */
  private TextWatcher watcherEtPhoneNum;

  private View viewEtPhoneNum;

  private TextWatcher watcherEtPwd;

  private View viewEtPwd;

  private TextWatcher watcherEtVerificationCode;

  private View viewEtVerificationCode;

  private View viewTvSendCode;

  private View viewIvPwdSee;

  private View viewTvLoginMsg;

  private View viewTvLoginPwd;

  private View viewTvForgetPwd;

  private View viewIvWxLogin;

  private View viewTvRegister;

  private View viewTvCancel;

  private View viewTvLogin;

  /**
   * Must be called on the UI thread. findRequiredView throws if source has no view with the id and
   * puts the quoted description in the message. castView throws if the view is not the requested
   * type, so a layout missing any of these views fails here rather than at first use.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both an activity field and a listener.
    View view;
    // The background image is bound as a field only, with no listener, so unbind has nothing to
    // detach from it.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // fast double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_welcome, "field 'mTvWelcome' and method 'onViewClicked'");
    target.mTvWelcome = Utils.castView(view, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    viewTvWelcome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three containers are bound as fields only, for the activity to show or hide. They get
    // no listeners.
    target.mClView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'mClView'", ConstraintLayout.class);
    target.mRlMsgCode = Utils.findRequiredViewAsType(source, R.id.rl_msg_code, "field 'mRlMsgCode'", RelativeLayout.class);
    target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum' and method 'onPhoneChange'");
    target.mEtPhoneNum = Utils.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    viewEtPhoneNum = view;
    // Only onTextChanged forwards to the activity. It runs for each edit, including text set from
    // code, so onPhoneChange sees every change, while the before and after callbacks stay empty.
    watcherEtPhoneNum = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(watcherEtPhoneNum);
    // Same watcher pattern for the password field, forwarding each change to onPwdChange.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onPwdChange'");
    target.mEtPwd = Utils.castView(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    viewEtPwd = view;
    watcherEtPwd = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPwdChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(watcherEtPwd);
    // Same watcher pattern for the verification-code field, forwarding to onSmsChange.
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode' and method 'onSmsChange'");
    target.mEtVerificationCode = Utils.castView(view, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    viewEtVerificationCode = view;
    watcherEtVerificationCode = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSmsChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(watcherEtVerificationCode);
    // The send-code view is bound as a field and also forwards debounced clicks to
    // onTvSendCodeClicked.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onTvSendCodeClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'mIvPwdSee' and method 'onIvPwdSeeClicked'");
    target.mIvPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'mIvPwdSee'", ImageView.class);
    viewIvPwdSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_msg, "field 'mTvLoginMsg' and method 'onTvMsgLoginClicked'");
    target.mTvLoginMsg = Utils.castView(view, R.id.tv_login_msg, "field 'mTvLoginMsg'", TextView.class);
    viewTvLoginMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMsgLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'mTvLoginPwd' and method 'onTvPwdLoginClicked'");
    target.mTvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'mTvLoginPwd'", TextView.class);
    viewTvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPwdLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onTvForgetPwdClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onTvRegisterClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'mIvWxLogin' and method 'onMIvWXLoginClicked'");
    target.mIvWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'mIvWxLogin'", ImageView.class);
    viewIvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvWXLoginClicked();
      }
    });
    // tv_cancel and tv_login have no field in LoginActivity. Only their listeners are bound, and
    // the stored view is what unbind later uses to detach them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onMTvLoginClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before any other work. A second call then finds
    // null and throws instead of touching views that were already released.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree after unbinding.
    target.mIvBg = null;
    target.mTvBack = null;
    target.mTvWelcome = null;
    target.mClView = null;
    target.mRlMsgCode = null;
    target.mRlPwd = null;
    target.mEtPhoneNum = null;
    target.mEtPwd = null;
    target.mEtVerificationCode = null;
    target.mTvSendCode = null;
    target.mIvPwdSee = null;
    target.mTvLoginMsg = null;
    target.mTvLoginPwd = null;
    target.mTvForgetPwd = null;
    target.mTvRegister = null;
    target.mIvWxLogin = null;

    // Listeners are detached through the views saved at bind time. Click listeners are replaced
    // with null, and each watcher is removed as the exact instance that was added, with a cast to
    // TextView because the saved field is typed View.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvWelcome.setOnClickListener(null);
    viewTvWelcome = null;
    ((TextView) viewEtPhoneNum).removeTextChangedListener(watcherEtPhoneNum);
    watcherEtPhoneNum = null;
    viewEtPhoneNum = null;
    ((TextView) viewEtPwd).removeTextChangedListener(watcherEtPwd);
    watcherEtPwd = null;
    viewEtPwd = null;
    ((TextView) viewEtVerificationCode).removeTextChangedListener(watcherEtVerificationCode);
    watcherEtVerificationCode = null;
    viewEtVerificationCode = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewIvPwdSee.setOnClickListener(null);
    viewIvPwdSee = null;
    viewTvLoginMsg.setOnClickListener(null);
    viewTvLoginMsg = null;
    viewTvLoginPwd.setOnClickListener(null);
    viewTvLoginPwd = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvWxLogin.setOnClickListener(null);
    viewIvWxLogin = null;
    // The two listener-only views are detached last, since they have no activity field to clear.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
