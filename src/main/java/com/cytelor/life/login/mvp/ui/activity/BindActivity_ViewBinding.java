/*
 * Connects BindActivity's layout to the activity. The constructor finds the phone field, the SMS
 * field, the send button and the bind button, stores three of them in the activity's fields, and
 * forwards their edits and clicks to the activity's handlers. Each view and listener is kept, so
 * unbind can detach exactly what was attached and null out the activity's references.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.login.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View phoneView;

  private TextWatcher phoneWatcher;

  private View msgView;

  private TextWatcher msgWatcher;

  private View sendView;

  private View bindView;

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description names the
    // field and method that needed it, for that error message.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onPhoneChange'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    phoneView = view;
    // Only onTextChanged forwards to the activity, matching the TEXT_CHANGED callback, so the
    // cached phone text updates on every edit.
    phoneWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneChange();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.et_msg_code, "field 'mEtMsg' and method 'onMsgChange'");
    target.mEtMsg = Utils.castView(view, R.id.et_msg_code, "field 'mEtMsg'", EditText.class);
    msgView = view;
    msgWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMsgChange();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(msgWatcher);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSend' and method 'onTvSendCodeClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send_code, "field 'mTvSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has moved on, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    // The bind button has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onTvBind'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // unbind works once; a second call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and removing the listeners lets the views and the
    // activity be released separately.
    target.mEtPhone = null;
    target.mEtMsg = null;
    target.mTvSend = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    ((TextView) msgView).removeTextChangedListener(msgWatcher);
    msgWatcher = null;
    msgView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
