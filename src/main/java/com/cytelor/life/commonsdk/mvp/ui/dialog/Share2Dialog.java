/*
 * Offers a bottom sheet of share choices for one ShareParams passed in through setData before the
 * dialog is shown. initData reveals the poster and card buttons only when the params carry a
 * poster or a card. The two direct share buttons call ShareManager with a fixed target value,
 * report that value to the SendWayListener and close the dialog. The poster and card buttons
 * instead route to a web page or to the share screen and leave the dialog open, while show adds
 * the fragment with a commit that tolerates saved state.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import share.kit.wechat.core.ShareParams;
import share.kit.wechat.core.manager.ShareManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.R2;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.tencentkit.wechat.model.PosterCard;

import java.lang.reflect.Field;

/**
 * 微信分享
 */
public class Share2Dialog extends BaseDialogFragment {

    @BindView(R2.id.tv_share_poster)
    TextView mTvPoster;
    @BindView(R2.id.tv_share_card)
    TextView mTvCard;

    /**
     * Set by setData and cleared in onDestroyView; each of the four share handlers returns early
     * while it is null.
     */
    private ShareParams shareData;
    private SendWayListener sendWayListener;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_share2;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    public void setSendWayListener(SendWayListener listener) {
        this.sendWayListener = listener;
    }

    public interface SendWayListener {
        void sendWay(int way);
    }

    @Override
    public void initData() {
        // Only ever makes the buttons visible and never hides them; with null params both keep the
        // visibility the layout gives them.
        if (shareData == null) return;
        if (shareData.getPoster() != null) {
            // 分享poster
            mTvPoster.setVisibility(View.VISIBLE);
        }
        if (shareData.getCard() != null) {
            // 分享card
            mTvCard.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.tv_share_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R2.id.tv_share_friend)
    void onFriendClicked() {
        if (shareData == null) return;

        // The same value, 0 here and 1 in onFriendCircleClicked, goes to ShareManager and to the
        // listener, so a listener can tell the two buttons apart.
        ShareManager.getInstance().share(getContext(), shareData, 0);
        if (sendWayListener != null) sendWayListener.sendWay(0);
        dismiss();
    }

    @OnClick(R2.id.tv_share_friend_circle)
    void onFriendCircleClicked() {
        if (shareData == null) return;

        ShareManager.getInstance().share(getContext(), shareData, 1);
        if (sendWayListener != null) sendWayListener.sendWay(1);
        dismiss();
    }

    @OnClick(R2.id.tv_share_poster)
    void onPosterClicked() {
        if (shareData == null || shareData.getPoster() == null) return;
        PosterCard poster = shareData.getPoster();
        // Example: type "h5" with a url opens the web view at that url; "h5" with an empty url, or
        // any other type, opens ShareActivity with buildRouteExtra's extra. The dialog is not
        // dismissed on either route.
        if ("h5".equals(poster.getType()) && !TextUtils.isEmpty(poster.getUrl())) {
            RouteManager.getInstance().navigation("/webview/WebViewActivity", new RouteExtraModel(poster.getUrl()));
        } else {
            RouteManager.getInstance().navigation("/sdk/ShareActivity", buildRouteExtra(poster));
        }
    }

    @OnClick(R2.id.tv_share_card)
    void onCardClicked() {
        if (shareData == null || shareData.getCard() == null) return;
        PosterCard poster = shareData.getCard();
        if ("h5".equals(poster.getType()) && !TextUtils.isEmpty(poster.getUrl())) {
            RouteManager.getInstance().navigation("/webview/WebViewActivity", new RouteExtraModel(poster.getUrl()));
        } else {
            RouteManager.getInstance().navigation("/sdk/ShareActivity", buildRouteExtra(poster));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The slide animation style comes from the tencentkit resources, not from this module's
        // own styles.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.calvatra.tencentkit.R.style.WeChat_Bottom_Dialog_Anim);

        // 设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Pins the window to the bottom edge at full screen width and only as tall as its content.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        // With the params cleared, a recreated view shows no poster or card button and ignores
        // share taps until setData supplies params again.
        if (shareData != null) shareData = null;

        super.onDestroyView();
    }

    @Override
    public void setData(@Nullable Object data) {
        super.setData(data);
        // The value goes to the base class first; a non-ShareParams value leaves any earlier
        // params in place.
        if (data instanceof ShareParams) {
            shareData = (ShareParams) data;
        }
    }

    private RouteExtraModel buildRouteExtra(PosterCard poster) {
        // Carries the title, an optional width and the poster's extra serialized to a JSON string
        // with fastjson.
        RouteExtraModel extra = new RouteExtraModel();
        extra.setTitle(poster.getTitle());
        // Width must be a numeric string, e.g. "750" gives 750.0f. A null or empty width leaves
        // the default and non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(poster.getWidth())) {
            extra.setImgWidth(Float.parseFloat(poster.getWidth()));
        }
        extra.setContent(JSON.toJSONString(poster.getExtra()));
        return extra;
    }

    /**
     * 通过反射重置DialogFragment的显示状态，并以允许状态丢失的方式提交
     */
    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            // Sets fields named mDismissed and mShownByMe, declared on the direct superclass, to
            // false and true. If a lookup or write throws, the stack trace is printed and the
            // fragment is added anyway; a failure on the first field skips the second.
            Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.setBoolean(this, false);
            Field shownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.setBoolean(this, true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        final FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // where a plain commit would throw IllegalStateException; the added dialog can then be
        // lost when that state is restored.
        ft.commitAllowingStateLoss();
    }
}
