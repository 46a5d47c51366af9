/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, casts it into
 * the activity's field and attaches a listener that forwards to the activity's handler. The four
 * EditText views get TextWatchers that call their change method from onTextChanged. The two eye
 * icons, the send-code text and the register button get debouncing click listeners. Each view and
 * watcher is also stored here, so unbind can detach exactly what was attached; unbind works once
 * and throws on a second call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Stored together with its watcher so unbind can remove that same watcher instance.
   */
  private View viewEtPhone;

  private TextWatcher viewEtPhoneTextWatcher;

  private View viewEtMsgCode;

  private TextWatcher viewEtMsgCodeTextWatcher;

  private View viewEtNewPwd;

  private TextWatcher viewEtNewPwdTextWatcher;

  private View viewEtVerifyPwd;

  private TextWatcher viewEtVerifyPwdTextWatcher;

  /**
   * Click-only views are stored just so unbind can clear their listeners.
   */
  private View viewIvPwdSee;

  private View viewIvPwdSeeVerify;

  private View viewTvSendCode;

  /**
   * The register button has no field in the activity, so this is its only reference.
   */
  private View viewTvRegisterOk;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and this description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onPhoneChange'");
    // castView checks that the found view is an EditText before assigning the activity field.
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    viewEtPhone = view;
    // Only onTextChanged forwards. By then the field already holds the edited text, so the
    // activity's getText reads the new value.
    viewEtPhoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewEtPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_msg_code, "field 'mEtMsg' and method 'onMsgChange'");
    target.mEtMsg = Utils.castView(view, R.id.et_msg_code, "field 'mEtMsg'", EditText.class);
    viewEtMsgCode = view;
    viewEtMsgCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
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
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'mEtPwdNew' and method 'onNewPwdChange'");
    target.mEtPwdNew = Utils.castView(view, R.id.et_new_pwd, "field 'mEtPwdNew'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.et_verify_pwd, "field 'mEtPwdVerify' and method 'onVerifyPwdChange'");
    target.mEtPwdVerify = Utils.castView(view, R.id.et_verify_pwd, "field 'mEtPwdVerify'", EditText.class);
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
    // Uses ButterKnife's debouncing listener, which filters rapid repeated clicks before calling
    // the toggle handler.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    // Only the click method is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_register_ok, "method 'onTvRegister'");
    viewTvRegisterOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for clearing, while target is nulled first, so a
    // second call fails at the check.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbinding.
    target.mEtPhone = null;
    target.mEtMsg = null;
    target.mEtPwdNew = null;
    target.mEtPwdVerify = null;
    target.mIvPwdSee = null;
    target.mIvPwdSeeVerify = null;
    target.mTvSend = null;

    ((TextView) viewEtPhone).removeTextChangedListener(viewEtPhoneTextWatcher);
    // The watcher was removed just above using the saved instance; only after that are both
    // references dropped.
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
    // Removes the click listeners set in the constructor before dropping each view reference.
    viewIvPwdSee.setOnClickListener(null);
    viewIvPwdSee = null;
    viewIvPwdSeeVerify.setOnClickListener(null);
    viewIvPwdSeeVerify = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvRegisterOk.setOnClickListener(null);
    viewTvRegisterOk = null;
  }
}
