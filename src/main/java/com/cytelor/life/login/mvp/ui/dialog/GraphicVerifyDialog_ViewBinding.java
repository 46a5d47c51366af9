/*
 * Connects the dialog's layout to its fields and click handlers. The constructor looks up each
 * view by id, fills mVerifyCode and mIvGraph, and routes clicks on the image and the cancel text
 * to onImgCode and onCancel. unbind undoes all of this and may run only once.
 */
package com.cytelor.life.login.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.login.R;
import com.cytelor.life.login.mvp.ui.widget.VerifyCodeView;

public class GraphicVerifyDialog_ViewBinding implements Unbinder {
  private GraphicVerifyDialog target;

  private View viewImgCode;

  private View viewTvCancel;

  @UiThread
  public GraphicVerifyDialog_ViewBinding(GraphicVerifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, if the layout lacks the
    // id.
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", VerifyCodeView.class);
    // The image view both fills mIvGraph and receives clicks, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'mIvGraph' and method 'onImgCode'");
    target.mIvGraph = Utils.castView(view, R.id.img_code, "field 'mIvGraph'", ImageView.class);
    viewImgCode = view;
    // The debouncing listener drops a click that comes right after another, so one quick double
    // tap triggers onImgCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicVerifyDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerifyCode = null;
    target.mIvGraph = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, which refer to
    // the dialog.
    viewImgCode.setOnClickListener(null);
    viewImgCode = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
