/*
 * Connects a message-list row holder to its views. The constructor looks up seven views inside the
 * row's root view by resource id and stores them in the holder's fields, and unbind() releases
 * them. Calls must come in order, bind once and then unbind once, because unbind() relies on the
 * target still being recorded.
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

public class MsgListHolder_ViewBinding implements Unbinder {
    /**
     * Holder that received the views; the constructor sets it and unbind() clears it, so null
     * means the bindings are gone.
     */
    private MsgListHolder target;

    @UiThread
    public MsgListHolder_ViewBinding(MsgListHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, quoting the field text in the
        // message, so a layout missing any of these ids fails at bind time rather than later.
        target.mItem = Utils.findRequiredView(source, R.id.ll_msg_list_item, "field 'mItem'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'mTvDate'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvIcon'", ImageView.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgListHolder target = this.target;
        // A second unbind() lands here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvDate = null;
        target.mIvIcon = null;
        target.mIvCheck = null;
        target.mIvSwitch = null;
    }
}
