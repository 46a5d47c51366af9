/*
 * Binds MsgHolder's four fields to the icon, count badge, title and content views in the item
 * view, and clears them in unbind. Construction throws IllegalStateException if any of the four
 * ids is missing or a view has the wrong type, and the message names the field.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.mine.R;

public class MsgHolder_ViewBinding implements Unbinder {
  private MsgHolder target;

  @UiThread
  public MsgHolder_ViewBinding(MsgHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvIcon'", ImageView.class);
    target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. After that, all four
   * holder view fields are null and setData must not be called.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvMsgNum = null;
    target.mTvMsgTitle = null;
    target.mTvMsgContent = null;
  }
}
