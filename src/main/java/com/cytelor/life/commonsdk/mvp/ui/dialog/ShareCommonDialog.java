/*
 * Shows the share channels in a horizontal list in a dialog anchored to the bottom of the screen.
 * When a channel is tapped, it parses the channel's route JSON and acts on the route's flag: a
 * direct share through the share kit's ShareManager, opening a card or poster screen, saving
 * images after a storage permission check, or plain route navigation. Channels arrive through
 * setData as a ShareEntity and are stored in shareChannels, which initView hands to the adapter;
 * initDataSafe then refreshes the adapter. An optional ShareCallback is told which direct channel
 * was used and when images were saved.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import share.kit.wechat.core.ShareParams;
import share.kit.wechat.core.manager.ShareManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.arms.utils.PermissionUtil;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.base.EbizBaseDialogFragment;
import com.cytelor.life.commonsdk.core.ImageDownloadManager;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareCommon;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareEntity;
import com.cytelor.life.commonsdk.mvp.ui.adapter.ShareCommonAdapter;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ShareCommonDialog extends EbizBaseDialogFragment {

    /**
     * Set from R.id.rv_share by ShareCommonDialog_ViewBinding, and cleared again when it unbinds.
     */
    @BindView(3974)
    RecyclerView mRvShare;
    /**
     * Created with the dialog, so setData can fill it before any view exists; setData changes its
     * contents in place and never replaces the list object.
     */
    private List<ShareCommon> shareChannels = new ArrayList<>();
    private ShareCommonAdapter shareAdapter;
    /**
     * Optional; each use is null-checked, so a dialog without a listener still shares and saves.
     */
    private ShareCallback shareListener;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_share_common;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Dereferences shareAdapter, so it needs initView to have run first; it redraws the rows from
     * whatever setData last put into shareChannels.
     */
    @Override
    protected void initDataSafe() {
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    protected void reloadDataSafe() {

    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the channel icons out in a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvShare.setLayoutManager(layoutManager);
        shareAdapter = new ShareCommonAdapter(shareChannels);
        mRvShare.setAdapter(shareAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        shareAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            ShareCommon shareCommon = (ShareCommon) data;
            String shareRoute = shareCommon.getRoute();
            // A channel with an empty route, a route that parses to null, or a route without a
            // flag is ignored, and the dialog stays open.
            if (TextUtils.isEmpty(shareRoute)) return;
            EbizRoute ebizRoute = JSON.parseObject(shareRoute, EbizRoute.class);
            if (ebizRoute == null) return;
            String type = ebizRoute.getFlag();
            if (TextUtils.isEmpty(type)) return;
            RouteExtraModel extraModel = ebizRoute.getExtra();
            // Flags map to codes as follows: wx_friend 0, wx_space 1, poster 2, card 3, save_image
            // 4. Any other flag keeps -1 and reaches the default branch below.
            int shareType = -1;
            switch (type) {
                case "wx_friend":
                    shareType = 0;
                    break;
                case "wx_space":
                    shareType = 1;
                    break;
                case "card":
                    shareType = 3;
                    break;
                case "poster":
                    shareType = 2;
                    break;
                case "save_image":
                    shareType = 4;
                    break;
                default:
                    break;
            }
            // Codes 0 and 1 also serve as the channel index passed to ShareManager.share and to
            // sendWay; for example, flag wx_space gives 1 for both calls.
            switch (shareType) {
                case 0://微信
                    ShareManager.getInstance().share(getContext(), buildShareParams(extraModel), 0);
                    if (shareListener != null) {
                        shareListener.sendWay(0);
                    }
                    dismiss();
                    break;
                case 1://朋友圈
                    ShareManager.getInstance().share(getContext(), buildShareParams(extraModel), 1);
                    if (shareListener != null) {
                        shareListener.sendWay(1);
                    }
                    dismiss();
                    break;
                // Poster and card open another screen and do not call dismiss.
                case 2://图片
                case 3://分享卡片
                    openShareTarget(extraModel);
                    break;
                // No dismiss here, because saveImages closes the dialog from its download
                // callback.
                case 4://保存至相册
                    saveImages(extraModel.getImages());
                    break;
                // An unrecognised flag (code -1) passes the whole parsed route to RouteManager,
                // then the dialog closes.
                default:
                    RouteManager.getInstance().navigation(getContext(), ebizRoute);
                    dismiss();
                    break;
            }
        });
    }

    @OnClick(4083)
    void onCancelClicked() {
        dismiss();
    }

    /**
     * Window settings must wait until onStart, when the dialog's window exists: transparent
     * background, the bottom dialog animation style, bottom gravity, full width and height
     * wrapping the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        //初始化Window
        Window window = getDialog().getWindow();

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(com.calvatra.tencentkit.R.style.WeChat_Bottom_Dialog_Anim);

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        //将属性设置给窗体
    }


    @Override
    public void setData(@Nullable Object data) {
        super.setData(data);
        // Any other data type leaves the current channel list untouched.
        if (data instanceof ShareEntity) {
            shareChannels.clear();
            shareChannels.addAll(((ShareEntity) data).getChannel());
        }
    }

    /**
     * Before adding the fragment, reflection sets mDismissed to false and mShownByMe to true on
     * fields looked up in the immediate superclass. If the lookup fails, the stack trace is
     * printed and the add still goes ahead.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class mSuperClass = getClass().getSuperclass();
            Field mDismissed = mSuperClass.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.setBoolean(this, false);
            Field mShownByMe = mSuperClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.setBoolean(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
        // state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    private void openShareTarget(RouteExtraModel extraModel) {
        // Only cardType "h5" with a non-empty cardUrl opens the web page. Every other combination,
        // including h5 without a URL, goes to the share screen.
        if ("h5".equals(extraModel.getCardType()) && !TextUtils.isEmpty(extraModel.getCardUrl())) {    //如果是h5 并且存在h5的地址
            RouteExtraModel extra = new RouteExtraModel(extraModel.getCardUrl());
            RouteManager.getInstance().navigation("/webview/WebViewActivity", extra);
        } else {
            RouteExtraModel extra = new RouteExtraModel();
            extra.setTitle(extraModel.getTitle());
            // A missing width defaults to 0.8; for example, width "0.6" gives imgWidth 0.6f, and
            // an empty width gives 0.8f.
            extra.setImgWidth(Float.parseFloat(TextUtils.isEmpty(extraModel.getWidth()) ? "0.8" : extraModel.getWidth()));
            // The nested extra object is sent to the share screen as a JSON string in the content
            // field.
            extra.setContent(JSON.toJSONString(extraModel.getExtra()));
            RouteManager.getInstance().navigation("/sdk/ShareActivity", extra);
        }
    }

    /**
     * With permission denied, a toast is shown, loading is hidden and the dialog stays open. On success the
     * listener is told, loading is hidden and the dialog closes once the download callback runs.
     */
    private void saveImages(List<String> images) {
        showLoading();
        // RxPermissions needs a FragmentActivity, so with any other context no permission request
        // is made.
        if (!(mContext instanceof FragmentActivity)) return;
        PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
                hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
                hideLoading();
            }

            @Override
            public void onRequestPermissionSuccess() {
                // ImageDownloadManager runs the lambda once startDownload has finished with the
                // list; the listener, the loading state and the dialog are all handled there.
                new ImageDownloadManager(() -> {
                    if (shareListener != null) {
                        shareListener.saveSuccess();
                    }
                    hideLoading();
                    dismiss();
                }).startDownload(images);
            }
        }, new RxPermissions((FragmentActivity) mContext), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler());
    }

    public void setShareListener(ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * sendWay receives 0 or 1 for the two direct share channels; saveSuccess fires after images
     * are downloaded with permission granted.
     */
    public interface ShareCallback {
        void sendWay(int type);

        void saveSuccess();

    }

    /**
     * Builds the share kit's parameters from the route extras, with the app id taken from the
     * app's API config.
     */
    private ShareParams buildShareParams(RouteExtraModel extraModel) {
        String image = "";
        String image2 = "";
        // image falls back to "" when img is empty.
        if (!TextUtils.isEmpty(extraModel.getImg())) {
            image = extraModel.getImg();
        }
        // getImage wins when non-empty, otherwise img is used; for example, img "a" with image ""
        // gives "a", and both empty gives "".
        if (!TextUtils.isEmpty(extraModel.getImage())) {
            image2 = extraModel.getImage();
        } else {
            image2 = image;
        }
        ShareParams.Builder builder = new ShareParams.Builder();
        builder.setAppId(RouteManager.getInstance().getAppConfigService().getApiConfig().getWxAppId());
        builder.setTitle(extraModel.getTitle());
        builder.setUrl(extraModel.getUrl());
        builder.setContent(extraModel.getContent());
        builder.setDescription(extraModel.getDescription());
        builder.setText(extraModel.getText());
        builder.setBitmap(extraModel.getBitmap());
        builder.setBase64(extraModel.getBase64());
        builder.setImage(image2);
        builder.setShareType(extraModel.getShareType());
        builder.setPoster(extraModel.getPoster());
        builder.setCard(extraModel.getCard());
        return builder.build();
    }
}
