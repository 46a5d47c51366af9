/*
 * Wires Share2Dialog's layout to its code: it stores the poster and card text views in the
 * dialog's fields and puts a debounced click listener on each of five buttons, keeping a reference
 * to every view it listens on. unbind clears the two fields and removes all five listeners so the
 * views no longer call into the dialog, and it refuses a second call.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.R;

public class Share2Dialog_ViewBinding implements Unbinder {
    private Share2Dialog target;

    private View viewPoster;
    private View viewCard;
    private View viewFriend;
    private View viewFriendCircle;
    private View viewCancel;

    @UiThread
    public Share2Dialog_ViewBinding(Share2Dialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout, so all five ids must be present
        // even though only the poster and card views are kept as dialog fields.
        view = Utils.findRequiredView(source, R.id.tv_share_poster, "field 'mTvPoster' and method 'onPosterClicked'");
        target.mTvPoster = Utils.castView(view, R.id.tv_share_poster, "field 'mTvPoster'", TextView.class);
        viewPoster = view;
        // DebouncingOnClickListener drops a tap that follows another too closely, so a quick
        // double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPosterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_card, "field 'mTvCard' and method 'onCardClicked'");
        target.mTvCard = Utils.castView(view, R.id.tv_share_card, "field 'mTvCard'", TextView.class);
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCardClicked();
            }
        });
        // Friend, friend circle and cancel are bound only to methods, so the view fields here are
        // their only references, kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_share_friend, "method 'onFriendClicked'");
        viewFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFriendClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_friend_circle, "method 'onFriendCircleClicked'");
        viewFriendCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFriendCircleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onCancelClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Share2Dialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above instead of touching
        // cleared views.
        this.target = null;

        target.mTvPoster = null;
        target.mTvCard = null;

        viewPoster.setOnClickListener(null);
        viewPoster = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
        viewFriend.setOnClickListener(null);
        viewFriend = null;
        viewFriendCircle.setOnClickListener(null);
        viewFriendCircle = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
