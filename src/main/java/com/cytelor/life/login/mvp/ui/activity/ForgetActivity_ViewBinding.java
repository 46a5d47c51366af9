/*
 * Binds ForgetActivity's eight views from the source view and hooks up its handlers. Four
 * EditTexts get a TextWatcher that calls the target's change method on every edit, and four other
 * views get a debounced click listener. Each view and each watcher is kept in a field so that
 * unbind can detach exactly what was added. unbind clears the target's view fields, then removes
 * each watcher and click listener and drops the references; calling it a second time throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.login.R;
/**
 * Wires ForgetActivity's fields and handlers to the login_forget layout, in the form of the other
 * screens' bindings.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ForgetActivity target;

  private View viewEtPhone;
  /**
   * Kept so that unbind can remove this same watcher instance.
   */
  private TextWatcher viewEtPhoneTextWatcher;

  private View viewEtMsgCode;

  private TextWatcher viewEtMsgCodeTextWatcher;

  private View viewEtNewPwd;

  private TextWatcher viewEtNewPwdTextWatcher;

  private View viewEtVerifyPwd;

  private TextWatcher viewEtVerifyPwdTextWatcher;

  private View viewIvPwdSee;

  private View viewIvPwdSeeVerify;

  private View viewTvSendCode;

  private View viewTvPwdSet;

  /**
   * Runs on the UI thread. findRequiredView throws if an id is missing from source, and castView
   * throws if the view has the wrong type; both error messages name the field and the method.
   */
  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    // Reused for each lookup. Its value is copied into that view's own field before the next
    // lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onPhoneChange'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    viewEtPhone = view;
    viewEtPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards to the target, so the handler runs once per edit, after the
        // text has changed.
        target.onPhoneChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_msg_code, "field 'mEtMsg' and method 'onMsgChange'");
    target.mEtMsg = Utils.castView(view, R.id.et_msg_code, "field 'mEtMsg'", EditText.class);
    viewEtMsgCode = view;
    viewEtMsgCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The same pattern: each edit of the SMS code field calls onMsgChange.
        target.onMsgChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtMsgCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd_new, "field 'mEtPwdNew' and method 'onNewPwdChange'");
    target.mEtPwdNew = Utils.castView(view, R.id.et_pwd_new, "field 'mEtPwdNew'", EditText.class);
    viewEtNewPwd = view;
    viewEtNewPwdTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewEtNewPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd_verify, "field 'mEtPwdVerify' and method 'onVerifyPwdChange'");
    target.mEtPwdVerify = Utils.castView(view, R.id.et_pwd_verify, "field 'mEtPwdVerify'", EditText.class);
    viewEtVerifyPwd = view;
    viewEtVerifyPwdTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewEtVerifyPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'mIvPwdSee' and method 'onIvPwdSeeClicked'");
    target.mIvPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'mIvPwdSee'", ImageView.class);
    viewIvPwdSee = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onIvPwdSeeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_see_verify, "field 'mIvPwdSeeVerify' and method 'onIvPwdSeeVerifyClicked'");
    target.mIvPwdSeeVerify = Utils.castView(view, R.id.iv_pwd_see_verify, "field 'mIvPwdSeeVerify'", ImageView.class);
    viewIvPwdSeeVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeVerifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSend' and method 'onTvSendCodeClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send_code, "field 'mTvSend'", TextView.class);
    viewTvSendCode = view;
    // Because of the debounce, a double tap on send calls onTvSendCodeClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_set, "field 'mTvPwdSet' and method 'onAmendPwd'");
    target.mTvPwdSet = Utils.castView(view, R.id.tv_pwd_set, "field 'mTvPwdSet'", TextView.class);
    viewTvPwdSet = view;
    // The set-password button also goes through the debounce, so one quick double tap calls
    // onAmendPwd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmendPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the target's views are still reachable.
    ForgetActivity target = this.target;
    // Throws on a second call rather than working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The activity drops its views here. The listener removal below uses this binding's own
    // references, which still hold those views.
    target.mEtPhone = null;
    target.mEtMsg = null;
    target.mEtPwdNew = null;
    target.mEtPwdVerify = null;
    target.mIvPwdSee = null;
    target.mIvPwdSeeVerify = null;
    target.mTvSend = null;
    target.mTvPwdSet = null;

    ((TextView) viewEtPhone).removeTextChangedListener(viewEtPhoneTextWatcher);
    viewEtPhoneTextWatcher = null;
    viewEtPhone = null;
    ((TextView) viewEtMsgCode).removeTextChangedListener(viewEtMsgCodeTextWatcher);
    viewEtMsgCodeTextWatcher = null;
    viewEtMsgCode = null;
    ((TextView) viewEtNewPwd).removeTextChangedListener(viewEtNewPwdTextWatcher);
    viewEtNewPwdTextWatcher = null;
    viewEtNewPwd = null;
    ((TextView) viewEtVerifyPwd).removeTextChangedListener(viewEtVerifyPwdTextWatcher);
    viewEtVerifyPwdTextWatcher = null;
    viewEtVerifyPwd = null;
    // Passing null detaches the debounced listener, which holds a reference to the target.
    viewIvPwdSee.setOnClickListener(null);
    viewIvPwdSee = null;
    viewIvPwdSeeVerify.setOnClickListener(null);
    viewIvPwdSeeVerify = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvPwdSet.setOnClickListener(null);
    viewTvPwdSet = null;
  }
}
