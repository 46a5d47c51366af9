/*
 * Screen that shows a share poster and offers one-click sharing of it. It receives a
 * RouteExtraModel through ARouter, sizes the image view from it, and asks SharePresenter to load
 * the poster, using the extra's content as the request JSON. The presenter calls showShareUrl with
 * the download URL. The image is then loaded, turned into a Bitmap and wrapped in ShareParams,
 * which reveals the share button. Tapping the button opens Share2Dialog with those params, and
 * taps do nothing until the image has loaded.
 */
package com.cytelor.life.commonsdk.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.R2;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.contract.ShareView;
import com.cytelor.life.commonsdk.di.component.DaggerShareComponent;
import com.cytelor.life.commonsdk.di.component.ShareComponent;
import com.cytelor.life.commonsdk.mvp.presenter.SharePresenter;
import com.cytelor.life.commonsdk.mvp.ui.dialog.Share2Dialog;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;

import share.kit.wechat.core.ShareParams;

@Route(path = "/sdk/ShareActivity")
public class ShareActivity extends EbizBaseActivity<SharePresenter> implements ShareView {

    /**
     * Injected by ARouter from the intent; it is null when no SerializationService is available,
     * and initDataSafe then does nothing.
     */
    @Autowired
    RouteExtraModel extra;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.iv_share)
    ImageView mIvShare;//分享图片
    @BindView(R2.id.ll_one_click_sharing)
    LinearLayout mLlShareClick;
    @BindView(R2.id.tv_one_click_sharing)
    TextView mTvShareClick;//一键分享按钮

    /**
     * Built only after the poster bitmap loads; onShareClicked ignores clicks while it is null.
     */
    private ShareParams shareParams;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.share_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ShareComponent.Builder builder = DaggerShareComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    protected void initDataSafe() {
        if (extra != null) {
            toolbar.setTitleText(extra.getTitle());
            ViewGroup.LayoutParams layoutParams = mIvShare.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth(this);
            // getImgWidth is a fraction of the screen width. For example, 0.8 on a 1080-pixel
            // screen gives 864 pixels, truncated by the int cast. A value of 0 lets the image wrap
            // its content.
            layoutParams.width = extra.getImgWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (screenWidth * extra.getImgWidth());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIvShare.setLayoutParams(layoutParams);
            // The loading indicator shown by loadPosterCard is hidden later, either by the
            // presenter on an error or null response, or by the image callbacks in showShareUrl.
            if (mPresenter != null) {
                mPresenter.loadPosterCard(extra.getContent());
            }
        }
    }

    @Override
    public void showShareUrl(String url) {
        ImageLoader2.loadImage(this,mIvShare, url, 0,
            new ImageLoader2.ImageSaveCallback() {
                @Override
                public void saveError() {
                    ToastUtils.showShort(R.string.share_card_poster_error);
                    hideLoading();
                }

                @Override
                public void saveSuccess(boolean isLocal, Drawable drawable) {
                    // If the drawable cannot be converted to a Bitmap, the share button stays
                    // hidden and shareParams stays null, so sharing is unavailable.
                    Bitmap icon = ImageUtils.drawable2Bitmap(drawable);
                    if (icon != null) {
                        mLlShareClick.setVisibility(View.VISIBLE);
                        ShareParams.Builder builder = new ShareParams.Builder();
                        builder.setAppId(RouteManager.getInstance().getAppConfigService().getApiConfig().getWxAppId());
                        builder.setShareType(1);
                        builder.setBitmap(icon);
                        shareParams = builder.build();
                    }
                    // Loading is hidden on both the success path and the error path of the image
                    // load, including when no bitmap was produced.
                    hideLoading();
                }
            });
    }

    @Override
    public void initView() {
        // The status bar is made translucent with light-mode icons, and content does not fit
        // system windows; all of this happens before the base initView runs.
        StatusBarUtils.setFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, true);
        super.initView();
    }

    @Override
    protected void onDestroy() {
        // Both fields are released before super.onDestroy.
        if (extra != null) {
            extra = null;
        }
        if (shareParams != null) {
            shareParams = null;
        }
        super.onDestroy();
    }

    @OnClick(R2.id.tv_one_click_sharing)
    void onShareClicked() {
        // This guard keeps taps before the poster has loaded, or after a failed load, from opening
        // an empty dialog.
        if (shareParams == null)
            return;
        Share2Dialog dialog = new Share2Dialog();
        dialog.setData(shareParams);
        // The params are handed to the dialog through setData before show, so they are present
        // when it is displayed.
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

}
