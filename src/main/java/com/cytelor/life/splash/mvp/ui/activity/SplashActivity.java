/*
 * Runs the launch screen: the presenter reports privacy status, then launch config, and the screen
 * shows either a guide pager or a timed ad image. Skip, ad tap, enter, timer end, image load
 * failure and showError all call finishSplash. finishSplash stops the shared countdown and checks
 * the required and location permissions. It then starts a one-shot location fix and validates the
 * token before routing to the main screen. A shown update dialog sets updateShown, which stops
 * that final routing.
 */
package com.cytelor.life.splash.mvp.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.amap.AMapConfig;
import com.cytelor.amap.lbs.LBSBean;
import com.cytelor.amap.lbs.LocationClient;
import com.cytelor.amap.lbs.LocationListener;
import com.cytelor.amap.lbs.LocationPermissionUtil;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.core.AppUpdateHelper;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.core.TokenManager;
import com.cytelor.life.commonsdk.utils.InputFilterUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.launch.FlashBean;
import com.cytelor.life.commonsdk.model.launch.SplashBean;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateModel;
import com.cytelor.life.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.webview.x5_core.CookiesUtil;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.RequestCallback;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.splash.R;
import com.cytelor.life.splash.R2;
import com.cytelor.life.splash.api.SplashView;
import com.cytelor.life.splash.di.SplashComponent;
import com.cytelor.life.splash.di.SplashComponentImpl;
import com.cytelor.life.splash.mvp.model.entity.PrivacyResp;
import com.cytelor.life.splash.mvp.presenter.SplashPresenter;
import com.cytelor.life.splash.mvp.ui.dialog.PrivacyDialog;
import com.cytelor.life.splash.util.VersionPrefs;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/splash/SplashActivity")
public class SplashActivity extends EbizBaseActivity<SplashPresenter> implements SplashView {


    @BindView(R2.id.guide_banner)
    BGABanner mGuideBanner;
    @BindView(R2.id.rl_enter_btn)
    RelativeLayout mRlEnter;
    @BindView(R2.id.ll_ipv6)
    View mLlIpv6;
    @BindView(R2.id.iv_ad)
    ImageView mIvAd;
    @BindView(R2.id.tv_skip)
    TextView mTvSkip;
    @BindView(R2.id.iv_welcome)
    ImageView mIvWelcome;

    /**
     * Built by showGuideBanner; onPageSelected reads its size to find the last page.
     */
    private List<View> guideViews;
    /**
     * Refilled on each checkPermissions call; a non-empty list triggers the permission request.
     */
    List<String> deniedPermissions = new ArrayList<>();
    /**
     * Set through SplashActivityInjector; checkPermissions wraps it with Arrays.asList, so it must
     * be set before any finishSplash call.
     */
    String[] requiredPermissions;
    String[] pendingPermissions;
    private AppUpdateModel appUpdateModel;
    /**
     * Set only when AppUpdateHelper actually returns a dialog; checkLoginAndNavigate then returns
     * before the token check.
     */
    private boolean updateShown = false;
    private int[] guideImageIds;
    /**
     * Kept only when showSplashAd accepts the ad; it supplies the countdown length and, after an
     * ad tap, the target route.
     */
    private FlashBean flashBean;
    /**
     * Set by an ad tap, so the token success path may use the ad's route instead of extra.
     */
    private boolean adClicked;
    /**
     * One timer shared by the ad flow, the image callback and the update-cancel path;
     * cancelCountDown nulls it, so startCountDown builds a new one only when none exists.
     */
    private CountDownTimer countDownTimer;
    /**
     * Real display size read in initView; height >= 2 × width picks the tall assets, e.g.
     * 1080×2340 gives 2340 >= 2160 (tall), while 1080×1920 gives 1920 < 2160 (wide).
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * Success hides the ipv6 view and restarts the countdown with skip shown; failure goes
     * straight to finishSplash. Returning false leaves Glide to set the image or handle the
     * failure itself.
     */
    private RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            mLlIpv6.setVisibility(View.GONE);
            startWelcomeCountDown();
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
            if (!isFinishing()) {
                finishSplash();
            }
            return false;
        }
    };
    private LocationClient locationClient;

    /**
     * Requests one location fix with address; checkLoginAndNavigate is called right after this
     * returns, and nothing here waits for the result.
     */
    private void initLocation() {
        LocationClient.LocationBuilder builder = new LocationClient.LocationBuilder(getContext());
        builder.setNeedAddress(true);
        builder.setOnceLocation(true);
        locationClient = builder.build();
        locationClient.startLocation(new LocationListener() {
            @Override
            public void onSuccess(LBSBean locData) {
                // City, longitude and latitude are stored as one JSON string, and the client is
                // stopped once a fix arrives; failures are ignored.
                JSONObject locationData = new JSONObject();
                locationData.put("city", locData.city);
                locationData.put("longitude", locData.longitude);
                locationData.put("latitude", locData.latitude);
                AMapConfig.setLocationData(locationData.toJSONString());
                if (locationClient != null) {
                    locationClient.stopLocation();
                }
            }

            @Override
            public void onFailure(LBSBean error, String errorMsg) {

            }
        });
    }

    private void checkAppUpdate() {
        // Runs only when the model is present and its parsed mversion exceeds 30000.
        if (appUpdateModel != null && InputFilterUtils.parseInt(appUpdateModel.getMversion()) > 30000) {
            UpdateDialog dialog = AppUpdateHelper.checkUpdate(this, appUpdateModel, false);
            if (null != dialog) {
                updateShown = true;
                dialog.setOnUpdateListener(new UpdateDialog.UpdateListener() {
                    @Override
                    public void onDownloadPrepare() {

                    }

                    @Override
                    public void onCancelUpdate() {
                        // Cancelling the update shows skip and restarts the timer if one still
                        // exists, then finishes the activity.
                        if (countDownTimer != null) {
                            mTvSkip.setVisibility(View.VISIBLE);
                            countDownTimer.start();
                        }
                        finish();
                    }
                });
            }
        }
    }


    private void showSplashAd(FlashBean flashBean) {
        // Both image URLs must be non-empty; otherwise the ad is skipped and finishSplash runs
        // unless the activity is already finishing.
        if (flashBean != null && !TextUtils.isEmpty(flashBean.getImg()) && !TextUtils.isEmpty(flashBean.getXimg())) {
            this.flashBean = flashBean;
            try {
                // Pauses the calling thread for one second before the countdown starts.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The timer starts before the image loads; imageListener restarts it once the image is
            // ready.
            startCountDown();
            mIvAd.setVisibility(View.VISIBLE);
            DrawableCrossFadeFactory drawableCrossFadeFactory =
                    new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            // The tall (ximg) or wide (img) URL is chosen by the same 2:1 ratio test as the guide
            // images, and the ad image is not disk-cached.
            RequestBuilder<Drawable> builder = Glide.with(this).load(screenHeight >= 2 * screenWidth ?
                    flashBean.getXimg() : flashBean.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(imageListener)
                    .placeholder(R.color.transparent)
                    .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                    .centerCrop();
            builder.into(mIvAd);
        } else {
            if (!isFinishing()) {
                finishSplash();
            }
        }
    }

    private void showGuideBanner() {
        guideViews = new ArrayList<>();
        // One center-cropped ImageView per resource id, in array order.
        for (int drawable : guideImageIds) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(drawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            guideViews.add(imageView);
        }
        mGuideBanner.setData(guideViews);
    }


    @OnClick(R2.id.tv_enter)
    public void onTvEnterClicked() {
        finishSplash();
    }

    @OnClick(R2.id.tv_skip)
    public void onTvSkipClicked() {//跳过
        // Disabling the view makes later taps ignored while the exit flow runs.
        mTvSkip.setClickable(false);
        finishSplash();
    }

    @OnClick(R2.id.iv_ad)
    public void onViewClicked() {//点击广告
        // adClicked is set before finishSplash, so the token success callback can see it.
        mIvAd.setClickable(false);
        adClicked = true;
        finishSplash();
    }


    private void startCountDown() {
        // Defaults to 4000 ms unless an accepted ad provides its own show time in milliseconds.
        int showTime = 4000;
        if (flashBean != null) {
            showTime = flashBean.getShowTime();
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(showTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down: 2500 ms shows 2, while 800 ms gives 0 and
                    // ends the splash early.
                    long left = millisUntilFinished / 1000;
                    if (left == 0) {
                        finishSplash();
                    } else {
                        mTvSkip.setText(getString(R.string.splash_skip_timer, left));
                    }

                }

                @Override
                public void onFinish() {
                    // Covers the case where no tick reaches zero before the timer ends.
                    if (!isFinishing()) {
                        finishSplash();
                    }
                }
            };
            countDownTimer.start();
        }

    }

    /**
     * 检查用户登录状态和跳转页面
     */
    private void checkLoginAndNavigate() {
        // Stores the version name that showSplash compares against, so later launches skip the
        // guide; the cookies for the server base URL are set even when navigation is stopped
        // below.
        VersionPrefs.setVersionName("3.0.0");
        CookiesUtil.setCookies(TabConfigStore.buildServerUrl(""));
        // With an update dialog shown, the dialog's cancel handler finishes the activity instead.
        if (updateShown) {
            return;
        }
        TokenManager.checkToken(this, new RequestCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                // On failure, the login flow starts and the main screen opens with the incoming
                // extra.
                Timber.tag(TAG).e("checkToken onFailure %s", throwable.getMessage());
                userInfoService.startLogin(getContext(), false);
                RouteManager.getInstance().navigation("/main/MainActivity", extra);
                finish();
            }

            @Override
            public void onSuccess(String s) {
                Timber.tag(TAG).d("checkToken onSuccess");
                UserInfo userInfo = userInfoService.getUserInfo();
                // On success, the push alias is set from the stored phone number when one is
                // present.
                if (!TextUtils.isEmpty(userInfo.getPhoneNo())) {
                    RouteManager.getInstance().getPushService().setAlias(userInfo.getPhoneNo());
                }
                if (adClicked && flashBean != null && flashBean.getRoute() != null) {
                    EbizRoute ebizRoute = flashBean.getRoute();
                    // The ad route is used only when it has a non-null extra and a non-empty flag;
                    // the flag is copied into that extra before navigating.
                    if (ebizRoute.getExtra() != null && !TextUtils.isEmpty(ebizRoute.getFlag())) {
                        RouteExtraModel routeExtra = ebizRoute.getExtra();
                        routeExtra.setFlag(ebizRoute.getFlag());
                        RouteManager.getInstance().navigation("/main/MainActivity", routeExtra);
                    } else {
                        RouteManager.getInstance().navigation("/main/MainActivity", extra);
                    }
                } else {
                    RouteManager.getInstance().navigation("/main/MainActivity", extra);

                }
                finish();
            }
        });
    }

    private void finishSplash() {
        // Cancelling first stops the timer from calling back in while permissions are requested.
        cancelCountDown();
        checkPermissions();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling lets startCountDown build a fresh timer, and makes startWelcomeCountDown and
            // onCancelUpdate do nothing afterwards.
            countDownTimer = null;
        }
    }

    private void startWelcomeCountDown() {
        // Acts only while the ad timer exists; calling start again restarts it from its full show
        // time.
        if (countDownTimer != null) {
            mIvWelcome.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.VISIBLE);
            countDownTimer.start();
        }

    }


    @Override
    public void showError(Throwable throwable) {
        finishSplash();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_null, R.anim.bottom_close);
    }

    @Override
    public int getLayoutId(@Nullable Bundle saveInstanceState) {
        return R.layout.splash_activity;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // An instance that is not the task root finishes at once, skipping toast init and the base
        // class setup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        ToastUtils.init(this);
        super.initCreate(savedInstanceState);
    }

    @Override
    protected void initDataSafe() {
        // Both branches assign three images, so the set is chosen only by the 2:1 ratio test; with
        // both screen sizes still zero, 0 >= 0 picks the tall set.
        guideImageIds = new int[]{};
        if (screenHeight >= 2 * screenWidth) {
            guideImageIds = new int[]{R.mipmap.icon_guide_one_h, R.mipmap.icon_guide_two_h, R.mipmap.icon_guide_three_h};
        } else {
            guideImageIds = new int[]{R.mipmap.icon_guide_one_w, R.mipmap.icon_guide_two_w, R.mipmap.icon_guide_three_w};
        }
        // Cached user info is cleared before the presenter calls; the profile is fetched only for
        // a logged-in user with no stored phone number.
        RouteManager.getInstance().getUserInfoService().clearUserInfo();
        if (mPresenter != null) {
            mPresenter.loadPrivacy();
            mPresenter.loadTabs();
            if (userInfoService.isLoggedIn() && TextUtils.isEmpty(userInfoService.getUserInfo().getPhoneNo())) {
                mPresenter.loadUserInfo(userInfoService.getToken());
            }
        }
    }

    @Override
    public void initListener() {
        mGuideBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The enter button shows only on the last page, e.g. position 2 of three guide
                // images.
                mRlEnter.setVisibility(position == guideViews.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    protected boolean isShowNetStateDialog() {
        return false;
    }


    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, including system bar areas.
        windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        Timber.d("SplashActivity     ScreenWidth=%d,    ScreenHeight=%d", screenWidth, screenHeight);
    }

    public void checkPermissions() {
        // Combines the required permissions with the location ones; if any is denied, the whole
        // combined list is requested with code 10001.
        deniedPermissions.clear();
        List<String> permissions = new ArrayList<>(Arrays.asList(requiredPermissions));
        permissions.addAll(Arrays.asList(LocationPermissionUtil.getPermissions(this)));
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.size() > 0) { //权限拒绝
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 10001);
        } else {
            initLocation();
            checkLoginAndNavigate();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Continues with location and navigation for code 10001, whatever grantResults contain.
        if (requestCode == 10001) {
            initLocation();
            checkLoginAndNavigate();
        }
    }

    @Override
    public void showPrivacy(PrivacyResp privacyResp) {
        // A null response, or a compare tag equal to the stored agreement, goes straight to
        // loadLaunchConfig.
        if (privacyResp == null) {
            if (mPresenter != null) {
                mPresenter.loadLaunchConfig();
            }
            return;
        }
        if (PrivacyDialog.getPrivacyAgreement().equals(privacyResp.getCompareTag())) {
            if (mPresenter != null) {
                mPresenter.loadLaunchConfig();
            }
        } else {
            PrivacyDialog dialog = new PrivacyDialog();
            dialog.setListener(which -> {
                // Choice 0 finishes the activity; any other choice continues to loadLaunchConfig.
                if (which == 0) {
                    finish();
                } else {
                    if (mPresenter != null) {
                        mPresenter.loadLaunchConfig();
                    }
                }
            });
            dialog.setResp(privacyResp);
            dialog.showIn(this);
        }
    }

    @Override
    public void showUserInfo(MineBean mineBean) {
        // Copies the mobile number, ID number, avatar and auth status into the stored UserInfo,
        // saves it, and sets the push alias to the mobile number.
        Timber.tag(TAG).d("mobile= %s", mineBean.getMobile());
        UserInfo userInfo = userInfoService.getUserInfo();
        userInfo.setPhoneNo(mineBean.getMobile());
        userInfo.setIdNo(mineBean.getIdNo());
        userInfo.setHeadImg(mineBean.getHeadPortraitUrl());
        userInfo.setPhoneNo(mineBean.getMobile());
        userInfo.setAuthStatus(mineBean.getAuthStatus());
        userInfoService.saveUserInfo(userInfo, false, true);
        RouteManager.getInstance().getPushService().setAlias(mineBean.getMobile());
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, cancels the timer and drops the held lists, service,
        // permission arrays and route extra before the base teardown.
        if (locationClient != null) {
            locationClient.destroy();
        }
        if (null != imageListener) {
            imageListener = null;
        }
        cancelCountDown();
        if (deniedPermissions != null) {
            deniedPermissions.clear();
            deniedPermissions = null;
        }

        if (guideViews != null) {
            guideViews.clear();
            guideViews = null;
        }

        if (userInfoService != null) {
            userInfoService = null;
        }

        if (pendingPermissions != null) {
            pendingPermissions = null;
        }

        if (requiredPermissions != null) {
            requiredPermissions = null;
        }

        if (extra != null) {
            extra = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the splash component from the app component and this view, then injects this
        // activity.
        SplashComponent.Builder builder = SplashComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }


    /**
     * Parsed from the "extra" intent string by the router injector, and passed to the main screen
     * unless an ad route replaces it.
     */
    @Autowired
    RouteExtraModel extra;
    /**
     * Resolved by route path on injection; onDestroy sets it to null.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @Override
    public void showSplash(SplashBean splashBean) {
        // The update check runs before either the guide or the ad is shown.
        appUpdateModel = splashBean.getAndroidUpdate();
        checkAppUpdate();
        // The guide is skipped when there are no images or when the stored version name already
        // matches the one written by checkLoginAndNavigate; the ad is then shown.
        if (guideImageIds.length == 0 || "3.0.0".equals(VersionPrefs.getVersionName())) {
            mGuideBanner.setVisibility(View.GONE);
            showSplashAd(splashBean.getFlash());
        } else {
            mGuideBanner.setVisibility(View.VISIBLE);
            showGuideBanner();
        }
    }
}
