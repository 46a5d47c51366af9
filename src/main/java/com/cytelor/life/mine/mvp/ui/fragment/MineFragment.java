/*
 * Shows the routed "mine" tab: a user header, a horizontal row of order buttons, and a web page
 * from the route extra's URL, all inside one scroll view. Each reload first paints from MineCache,
 * then asks the presenter for fresh user data and config. Those come back through showMineData and
 * showMineConfig, which write them back to the cache. Scrolling fades a sticky header between
 * colors and reports the top-edge state to TabService; a TabService listener scrolls back to the
 * top when this tab is clicked. Once the web page finishes loading, the skeleton screen is hidden
 * and a pending mAppJsModel is pushed to the page at most once.
 */
package com.cytelor.life.mine.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonres.widget.ObservableNestScrollView;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.model.AppJsModel;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.commonservice.msg.service.MsgService;
import com.cytelor.life.commonservice.tab.TabDispatcher;
import com.cytelor.life.commonservice.tab.TabListener;
import com.cytelor.life.commonservice.tab.TabService;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.R2;
import com.cytelor.life.mine.cache.MineCache;
import com.cytelor.life.mine.contract.MineView;
import com.cytelor.life.mine.di.component.DaggerMineComponent;
import com.cytelor.life.mine.di.component.MineComponent;
import com.cytelor.life.mine.mvp.model.entity.MineConfig;
import com.cytelor.life.mine.mvp.model.entity.MineConfigBean;
import com.cytelor.life.mine.mvp.presenter.MinePresenter;
import com.cytelor.life.mine.mvp.ui.adapter.MineBtnAdapter;

import timber.log.Timber;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Route(path = "/mine/MineFragment")
public class MineFragment extends EbizBaseFragment<MinePresenter> implements MineView, IWebViewPage, ImageLoader2.OnLoadListener {
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService  userInfoService;
    @Autowired(name = "/mine/service/MsgService")
    MsgService       msgService;
    @Autowired(name = "/main/service/TabService")
    TabService       tabService;
    private TabListener tabListener; // 随视图添加、移除
    /**
     * Parsed from the "extra" argument by the generated injector. When it is null, the skeleton id
     * is 0, the status bar is hidden and loadWebPage only shows an error toast.
     */
    @Autowired(name = "extra")
    RouteExtraModel  routeExtra;

    @BindView(R2.id.iv_mine_department)    ImageView                    ivDepartment;    //富有图标
    @BindView(R2.id.nest_scroll_view)  ObservableNestScrollView mNestScrollView;
    @BindView(R2.id.iv_mine_avatar)       ImageView                    mIvAvatar;       //头像
    @BindView(R2.id.iv_mine_avatar_head)   ImageView                    mIvAvatarHead;   //头像
    @BindView(R2.id.iv_level)        ImageView                    mIvLevel;        //会员等级
    @BindView(R2.id.iv_mine_services)     ImageView                    mIvServices;     //客户服务
    @BindView(R2.id.iv_mine_services_head) ImageView                    mIvServicesHead; //客户服务
    @BindView(R2.id.iv_mine_set)          ImageView                    mIvSet;          //设置
    @BindView(R2.id.iv_mine_set_head)      ImageView                    mIvSetHead;      //设置
    @BindView(R2.id.iv_mine_set_round)     ImageView                    mIvSetRound;     //圆弧 设置
    @BindView(R2.id.iv_mine_set_round_head) ImageView                    mIvSetHeadRound; //圆弧 设置
    @BindView(R2.id.iv_mine_msg_head)      ImageView                    mIvMsgHead;      //消息
    @BindView(R2.id.iv_top_bg)        ImageView                    mIvTobBg;        //顶部背景图片
    @BindView(R2.id.web_view_bg)        ImageView                    mIvWebBg;        //网页背景图片
    @BindView(R2.id.cl_top)          ConstraintLayout             mClTop;          //顶部约束布局
    @BindView(R2.id.tv_mine_name)         TextView                     mTvName;         //姓名
    @BindView(R2.id.tv_mine_name_head)     TextView                     mTvNameHead;     //姓名
    @BindView(R2.id.tv_mine_department)   TextView                     mTvDepartment;   //积分信息
    @BindView(R2.id.rv_mine)         RecyclerView                 mRvMine;         //我的功能
    @BindView(R2.id.rl_mine_letter)       RelativeLayout               mRvStudio;         //栏目工作室
    @BindView(R2.id.web_view)
    EbizWebView                                                  mWebView;
    @BindView(R2.id.tv_mine_msg_head_num)
    TextView                                                     mTvMsgNumHead;
    @BindView(R2.id.tv_mine_msg_num)
    TextView                                                     mTvMsgNum;
    @BindView(R2.id.cl_header)
    ConstraintLayout                                             mClHeader;
    /**
     * Latest config. showMineConfig replaces it whole; reloadDataSafe creates it empty if needed
     * and fills it from cache. Every click handler reads its route from it at click time and
     * returns early when the needed part is missing.
     */
    private MineConfigBean                                       mineConfigBean;
    /**
     * Starts as zeros (black) until initView replaces it with the accent color's RGB components;
     * the scroll listener reads it on every event.
     */
    private int[]                                                accentColor = new int[3];
    /**
     * RGB of the header red, set in initListener. When it is non-null the fade is split into two
     * halves; when it is null the accent fades in over the whole range.
     */
    private int[] headerColor;
    /**
     * y divided by scrollRange from the last scroll event, used as the alpha of the header views.
     * It goes above 1 when the view scrolls past the range.
     */
    private double     scrollRatio = 0.0;
    /**
     * Height of mClTop, measured in initView; the header fade runs from offset 0 up to this value.
     */
    private int        scrollRange = 0;
    /**
     * Set once the page finishes loading. onHiddenChanged checks it before hiding the skeleton or
     * pushing the JS model.
     */
    private boolean webViewLoaded = false;


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment;
    }

    @Override
    public int getSkeletonLayoutId() {
        // No injected extra means no skeleton layout (0).
        return routeExtra != null ? routeExtra.getSkeletonLayoutId() : 0;
    }

    //性别头像
    private int getAvatarResource(int code) {
        // An odd digit picks the male image and an even digit the other: digit 3 gives 3 % 2 = 1,
        // so mine_male; digit 4 gives mine_girl.
        return code % 2 != 0 ? R.mipmap.mine_male : R.mipmap.mine_girl;
    }

    //初始化滚动及tab监听
    @Override
    public void initListener() {
        headerColor = ColorUtils.hexToRgb("#F33C2A");
        // The lambda reads accentColor and scrollRange when each event fires, so the values
        // initView sets are used even though the listener is registered here.
        mNestScrollView.setScrollViewListener((scrollView, l, y, oldl, oldy) -> {
            // At or above the top, the header gets the full red (or transparent accent when
            // headerColor is null), and TabService receives false with the offset.
            if (y <= 0) {
                if (headerColor != null)
                    mClHeader.setBackgroundColor(Color.parseColor("#F33C2A"));
                else
                    mClHeader.setBackgroundColor(Color.argb(0, accentColor[0], accentColor[1], accentColor[2]));
                tabService.tabScroll(mainTabTag, false, y);
            } else if (y <= scrollRange) {
                // Worked example with scrollRange 400 and headerColor set. y 100 gives ratio 100 /
                // 200 = 0.5 and red alpha (int)(255 − 127.5) = 127. y 300 gives ratio 1.5 and
                // accent alpha (int)(0.5 × 255) = 127.
                float ratio = (headerColor != null ? y / (float) (scrollRange * 0.5) : y / (float) scrollRange);
                // The first half of the range fades the red header out. Past the midpoint, the
                // accent color fades in over the second half.
                if (y <= scrollRange * 0.5 && headerColor != null)
                    mClHeader.setBackgroundColor(Color.argb((int) (255 - ratio * 255), headerColor[0], headerColor[1], headerColor[2]));
                else
                    mClHeader.setBackgroundColor(Color.argb((int) ((headerColor != null ? ratio - 1 : ratio) * 255), accentColor[0], accentColor[1], accentColor[2]));
            } else {
                // Past the range, TabService receives true and the accent becomes fully opaque.
                tabService.tabScroll(mainTabTag, true, y);
                mClHeader.setBackgroundColor(Color.argb(255, accentColor[0], accentColor[1], accentColor[2]));
            }
            // Not clamped, so offsets beyond scrollRange give values above 1.
            scrollRatio = (float) y / scrollRange;

            // Locale.US keeps a dot as the decimal separator so Float.parseFloat can read the text
            // back. The round trip cuts the value to two places, e.g. 133 / 400 = 0.3325 becomes
            // 0.33.
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            mIvAvatarHead.setAlpha(Float.parseFloat(format.format(scrollRatio)));
            mIvSetHead.setAlpha(Float.parseFloat(format.format(scrollRatio)));
            mClHeader.setAlpha(Float.parseFloat(format.format(scrollRatio)));
            mIvMsgHead.setAlpha(Float.parseFloat(format.format(scrollRatio)));
            mTvMsgNumHead.setAlpha(Float.parseFloat(format.format(scrollRatio)));

        });

        // The listener is kept in a field so onDestroyView can remove this same instance from
        // TabService.
        tabService.addTabListener(tabListener = new TabListener() {
            @Override
            public void tabClick(String tabTag) {
                // Without a tab tag no click can match this fragment, and the scroll view
                // reference may already be null, so both cases return.
                if (TextUtils.isEmpty(mainTabTag)) {
                    return;
                }
                if (mNestScrollView == null) {
                    return;
                }
                // Only a click on this fragment's own tab scrolls back to the top, over 200 ms.
                if (mainTabTag.equals(tabTag)) {
                    mNestScrollView.smoothScrollTo(0, 0, 200);
                }
            }

            @Override
            public void tabScroll(String tag, boolean isTopEdge, int scrollY) {
                // Forwards the scroll state to TabDispatcher, with this listener as the source.
                TabDispatcher.notifyTabScroll(this, tag, isTopEdge, scrollY);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // The status bar is shown only when the route extra asks for it.
        mStatusBar.setVisibility((routeExtra != null && routeExtra.isShowStatusBar()) ? View.VISIBLE : View.GONE);
        mNestScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        accentColor = ColorUtils.colorResToRgb(mContext, R.color.color_Accent);
        // The fade range used by the scroll listener is the current height of mClTop.
        scrollRange = ScreenUtils.getViewHeight(mClTop);
        mWebView.initWebClient(this, new EbizWebChromeClient(this));
        // Restores the order-row height saved by onStudioHeightChanged; a stored 0 means nothing
        // was saved.
        if (MineCache.getInt("mine_studio_height") != 0)
            ScreenUtils.setViewHeight(mRvMine, MineCache.getInt("mine_studio_height"));
        // Offline, the web view and its background get a fixed height: screen height minus the top
        // block and the studio row, e.g. 2000 − 600 − 300 = 1100 px. When online, loadWebPage
        // switches the web view to WRAP_CONTENT instead.
        if (!NetworkUtils.isConnected()) {
            int webviewHeight = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getViewHeight(mClTop) - ScreenUtils.getViewHeight(mRvStudio);
            ScreenUtils.setViewHeight(mWebView, webviewHeight);
            ScreenUtils.setViewHeight(mIvWebBg, webviewHeight);
        }
    }

    @Override
    protected void initDataSafe() {
        super.initDataSafe();
        // The first load and later reloads share the same path.
        reloadDataSafe();
    }

    @Override
    protected void reloadDataSafe() {
        // Cached user data and config are painted first, so the page is filled before the network
        // answers.
        showContentView();
        updateUserHeader(MineCache.loadMineData());
        // Kept non-null here so the click handlers have an object to test even when nothing is
        // cached.
        if (mineConfigBean == null)
            mineConfigBean = new MineConfigBean();
        if (null != MineCache.loadMineConfig())
            mineConfigBean.setData(MineCache.loadMineConfig());
        showLevelIcon(MineCache.loadMineData(), MineCache.loadMineConfig());
        loadTopBackground(MineCache.loadMineConfig());
        setupOrderButtons(MineCache.loadMineConfig());
        //网络数据
        if (mPresenter != null) {
            // User data is requested only when logged in, because it needs the token; config is
            // always requested.
            if (userInfoService.isLoggedIn())
                mPresenter.requestMineData(userInfoService.getToken());
            mPresenter.requestMineConfig();
        }
        loadWebPage();
    }

    /**
     * onWebViewFinished,隐藏骨架屏替换为真实的数据
     */
    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {
        // Switches the finished view to a hardware layer and records the loaded state before the
        // delayed work runs.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webViewLoaded = true;
        Timber.tag(TAG).i("onHiddenChanged=%s webViewLoadFinished=%s", isHidden(), webViewLoaded);
        // This runnable fires 500 ms later and can run after onDestroyView has released and nulled
        // mWebView, hence the early return.
        webView.postDelayed(() -> {
            if (mWebView == null) {
                return;
            }
            // 背景高度与webview保持一致
            ScreenUtils.setViewHeight(mIvWebBg, webView.getHeight());
            //数据和视图加载完毕，取消显示骨架屏
            if (!isHidden())
                hideSkeletonScreen();
            //未设置初始化数据时不回调
            if (mAppJsModel == null || mAppJsModel.isUsed()) {
                return;
            }
            // The model is marked used before sending, so onHiddenChanged will not push the same
            // model a second time.
            mAppJsModel.setUsed(true);
            mWebView.callHandler("appCallWebInJs", JSON.toJSONString(mAppJsModel), null);
        }, 500L);
    }

    /**
     * onHiddenChanged,页面显示时隐藏骨架屏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A model still pending after the page has loaded is pushed here when visibility changes.
        // The used flag stops this path and onWebViewFinished from both sending it.
        if (webViewLoaded) {
            if (mAppJsModel != null && !mAppJsModel.isUsed()) {
                mAppJsModel.setUsed(true);
                mWebView.callHandler("appCallWebInJs", JSON.toJSONString(mAppJsModel), null);
            }
        }
        Timber.tag(TAG).i("onHiddenChanged=%s webViewLoadFinished=%s", hidden, webViewLoaded);
        // 页面显示且已经加载完毕
        if (!hidden && webViewLoaded) {
            // The skeleton is hidden only when the page is both loaded and shown. If the page
            // finished while hidden, onWebViewFinished left the skeleton up, and this call removes
            // it later.
            mWebView.postDelayed(this::hideSkeletonScreen, 500L);
        }
    }

    @Override
    public void onDestroyView() {
        //销毁WebView
        if (mWebView != null) {
            mWebView.release();
            // Nulling the field makes pending delayed runnables return early instead of touching a
            // released view.
            mWebView = null;
            mSkeletonScreen = null; //销毁骨架屏
        }
        // Removed on each view teardown, pairing with the add in initListener.
        tabService.removeTabListener(tabListener);
        super.onDestroyView();
    }

    //   ------- 业务方法 -----------------------------------
    // 用户中心 初始化 点击跳转-----------------------------------

    @OnClick({R2.id.iv_mine_avatar, R2.id.iv_mine_avatar_head})
    void onMineAvatar() {
        if (!loginStateCheck()) {
            return;
        }
        if (mineConfigBean == null || mineConfigBean.getData() == null || mineConfigBean.getData().getInfo() == null) {
            return;
        }
        String authStatus = "";
        if (MineCache.loadMineData() != null)
            authStatus = MineCache.loadMineData().getAuthStatus();
        // authStatus "0" sends the user to the certification route instead of the info route. With
        // no cached data the status stays empty, so the info route is used.
        if ("0".equals(authStatus)) {
            if (mineConfigBean.getData().getCertification() == null)
                return;
            RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getCertification().getRoute());
        } else
            RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getInfo().getRoute());
    }

    @OnClick({R2.id.tv_mine_name_head, R2.id.tv_mine_name, R2.id.tv_mine_department})
    void onMineIntegral() {
        if (!loginStateCheck()) {
            return;
        }
        if (mineConfigBean == null || mineConfigBean.getData() == null || mineConfigBean.getData().getInfo() == null) {
            return;
        }
        String authStatus = "";
        if (MineCache.loadMineData() != null)
            authStatus = MineCache.loadMineData().getAuthStatus();
        // Same status rule as the avatar click, but the fallback target is the integral route.
        if ("0".equals(authStatus)) {
            RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getCertification().getRoute());
            return;
        }
        RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getIntegral().getRoute());
    }

    @OnClick({R2.id.iv_mine_services, R2.id.iv_mine_services_head})
    void onServicesClick() {
        // Needs no login; the button is hidden by updateServicesVisibility when the config has no
        // services entry.
        if (mineConfigBean == null || mineConfigBean.getData() == null || mineConfigBean.getData().getServices() == null) {
            return;
        }
        RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getServices().getRoute());
    }

    @OnClick({R2.id.iv_mine_msg_head, R2.id.iv_mine_msg})
    void onMsgClick() {
        if (!loginStateCheck()) {
            return;
        }
        RouteManager.getInstance().navigation("/mine/MsgActivity");
    }

    @OnClick({R2.id.iv_mine_set, R2.id.iv_mine_set_head})
    void onMineSet() {
        if (mineConfigBean == null || mineConfigBean.getData() == null || mineConfigBean.getData().getSetting() == null) {
            return;
        }
        RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getSetting().getRoute());
    }

    //--------------------navigation-----------------------------------//

    /*--------  业务界面方法 ------------------------------------------* */

    @Override
    public void showMineConfig(MineConfigBean mineConfigBean) {
        // The config is cached as JSON before the views update, and the level icon combines the
        // cached user data with the new config.
        this.mineConfigBean = mineConfigBean;
        MineCache.saveMineConfig(JSON.toJSONString(mineConfigBean.getData()));
        showLevelIcon(MineCache.loadMineData(), mineConfigBean.getData());
        loadTopBackground(mineConfigBean.getData());
        setupOrderButtons(mineConfigBean.getData());
        updateServicesVisibility(mineConfigBean.getData());
    }

    @Override
    public void showMineData(MineBean mineBean) {
        // Merges the fetched fields into the service's stored user info and saves it, then
        // refreshes the header and caches the whole bean as JSON for the next reloadDataSafe.
        UserInfo userInfo = userInfoService.getUserInfo();
        userInfo.setIdNo(mineBean.getIdNo());
        userInfo.setHeadImg(mineBean.getHeadPortraitUrl());
        userInfo.setPhoneNo(mineBean.getMobile());
        userInfo.setAuthStatus(mineBean.getAuthStatus());
        userInfoService.saveUserInfo(userInfo, true, true);
        updateUserHeader(mineBean);
        MineCache.saveMineData(JSON.toJSONString(mineBean));
    }

    // info
    private void updateUserHeader(MineBean data) {
        if (data == null) {
            return;
        }
        boolean isLogin = userInfoService.isLoggedIn();
        // 约束处理
        ConstraintSet set = new ConstraintSet();
        set.clone(mClTop);
        // Logged in and verified (status "1"): the name keeps only its top constraint. Otherwise
        // it is tied to both the avatar's top and bottom, which centers it vertically on the
        // avatar.
        if (isLogin && "1".equals(data.getAuthStatus())) {
            set.clear(mTvName.getId(), ConstraintSet.BOTTOM);
        } else {
            set.connect(mTvName.getId(), ConstraintSet.BOTTOM, mIvAvatar.getId(), ConstraintSet.BOTTOM);
        }
        set.connect(mTvName.getId(), ConstraintSet.TOP, mIvAvatar.getId(), ConstraintSet.TOP);
        set.applyTo(mClTop);
        // 用户信息及认证状态
        mTvName.setText(!isLogin ? "HI，欢迎你" : !"1".equals(data.getAuthStatus()) ? "去实名" : data.getUsername());
        // Both name views follow one rule: logged out shows the welcome text, logged in but
        // unverified shows the prompt to verify, and only a verified user sees the username.
        mTvNameHead.setText(!isLogin ? "HI，欢迎你" : "1".equals(data.getAuthStatus()) ? data.getUsername() : "去实名");
        // 积分信息
        mTvDepartment.setText((data.getIntegralNum() != null && "1".equals(data.getAuthStatus())) ? "积分" + data.getIntegralNum() : "");
        // Points text appears only for a verified user who has a points value, e.g. 120 gives
        // "积分120".
        mTvDepartment.setVisibility((data.getIntegralNum() != null && "1".equals(data.getAuthStatus())) ? View.VISIBLE : View.GONE);
        mIvLevel.setVisibility(!isLogin ? View.GONE : View.VISIBLE);
        // This later call sets the final visibility of the points text, by login state alone.
        mTvDepartment.setVisibility(!isLogin ? View.GONE : View.VISIBLE);
        // The icon beside the points text is shown only when that text is not empty.
        ivDepartment.setVisibility(!TextUtils.isEmpty(mTvDepartment.getText().toString()) ? View.VISIBLE : View.GONE);
        // 客户头像
        if (!TextUtils.isEmpty(data.getHeadPortraitUrl())) {
            // A portrait URL takes priority. The gender image below is used only when there is no
            // URL and the ID has at least 18 characters.
            ImageLoader2.loadHeadImage(getActivity(), mIvAvatar, data.getHeadPortraitUrl(), 0);
            ImageLoader2.loadHeadImage(getActivity(), mIvAvatarHead, data.getHeadPortraitUrl(), 0);
        }
        if (TextUtils.isEmpty(data.getHeadPortraitUrl()) && !TextUtils.isEmpty(data.getIdNo()) && data.getIdNo().length() > 17) {
            // 18位 17位 男/女 截取从0开始,倒数第2个数字
            mIvAvatar.setBackgroundResource(getAvatarResource(Integer.parseInt(data.getIdNo().substring(16, 17))));
            mIvAvatarHead.setBackgroundResource(getAvatarResource(Integer.parseInt(data.getIdNo().substring(16, 17))));
        }
    }

    // 设置过的高度保存下来
    @Override
    public void onStudioHeightChanged(int studioHeight, int webviewHeight) {
        // Saves the height as read back from the view; initView reapplies it the next time the
        // view is created.
        ScreenUtils.setViewHeight(mRvMine, studioHeight);
        MineCache.putInt(ScreenUtils.getViewHeight(mRvMine), "mine_studio_height");
    }

    /*--------  内部方法 ------------------------------------------* */

    private void updateServicesVisibility(MineConfig data) {
        // Both service buttons are hidden when the config has no services entry, so the services
        // click cannot be reached without a route.
        if (data == null || data.getServices() == null) {
            mIvServices.setVisibility(View.GONE);
            mIvServicesHead.setVisibility(View.GONE);
            return;
        }
        mIvServices.setVisibility(View.VISIBLE);
        mIvServicesHead.setVisibility(View.VISIBLE);
    }

    //加载背景图
    private void loadTopBackground(MineConfig optConfig) {
        // Falls back to the bundled red image when there is no config or its top background URL is
        // empty.
        if (optConfig == null || TextUtils.isEmpty(optConfig.getTopbg())) {
            mIvTobBg.setBackgroundResource(R.mipmap.mine_bg_red);
        } else
            ImageLoader2.loadImage(getActivity(), mIvTobBg, optConfig.getTopbg());
    }

    //初始化 我的订单 按钮配置
    private void setupOrderButtons(MineConfig data) {
        // With no order entries nothing changes, so any adapter set earlier stays in place.
        if (data == null || data.getOrder() == null || data.getOrder().size() == 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvMine.setLayoutManager(linearLayoutManager);
        DefaultAdapter adapter = new MineBtnAdapter(data.getOrder());
        mRvMine.setAdapter(adapter);
        // 条目点击监听
        adapter.setOnItemClickListener((view, viewType, data1, position) -> {
            // The route is read from mineConfigBean at click time, not from the list given to the
            // adapter, and the handler returns on any missing link.
            if (mineConfigBean == null || mineConfigBean.getData() == null || mineConfigBean.getData().getOrder() == null
                    || mineConfigBean.getData().getOrder().get(position) == null
                    || mineConfigBean.getData().getOrder().get(position).getRoute() == null
            ) {
                return;
            }
            RouteManager.getInstance().navigation(getActivity(), mineConfigBean.getData().getOrder().get(position).getRoute());
        });
    }

    //显示会员等级图标
    private void showLevelIcon(MineBean mineBean, MineConfig data) {
        // The level image URL is a template: {{memberLevel}} is replaced by the user's level, e.g.
        // level "3" turns ".../lv{{memberLevel}}.png" into ".../lv3.png".
        if (mineBean != null && mineBean.getMemberLevel() != null && data != null && data.getLevelimg() != null) {
            String url = data.getLevelimg().replace("{{memberLevel}}", mineBean.getMemberLevel());
            Timber.tag(TAG).d("url [%s]", url);
            ImageLoader2.loadImage(mContext, mIvLevel, url);
        }
    }

    private void loadWebPage() {
        // Without a route URL only an error toast is shown, and the web view stays empty.
        if (null == routeExtra || TextUtils.isEmpty(routeExtra.getUrl())) {
            ToastUtils.showShort(getString(R.string.mine_loading_error));
        } else {
            // Online, the web view wraps its content, undoing the fixed offline height set in
            // initView.
            if (NetworkUtils.isConnected()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mWebView.setLayoutParams(layoutParams);
            }
            String url = routeExtra.getUrl();
            mWebView.loadUrl(url);
        }
    }

    /*--------  实现接口 ------------------------------------------*/

    @Override
    public String getMainTabTag() {
        return mainTabTag;
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Codes 10001 and 10021 reload the page and data with the stored token. 10002 clears the
        // cached user data and resets the header from an empty bean. 10023 forwards its model to
        // the page only when the model's pos equals this tab's tag.
        switch (event.getCode()) {
            case 10001:
            case 10021:
                showSkeletonScreen();
                loadWebPage();
                if (mPresenter != null) {
                    mPresenter.requestMineData(userInfoService.getToken());
                    mPresenter.requestMineConfig();
                }
                break;
            case 10002:
                showSkeletonScreen();
                MineCache.saveMineData("");
                loadWebPage();
                updateUserHeader(new MineBean());
                break;
            case 10023:
                AppJsModel data = (AppJsModel) event.getData();
                if (TextUtils.isEmpty(mainTabTag)) {
                    return;
                }
                if (data != null && mainTabTag.equals(data.getPos())) {
                    mWebView.callHandler("appCallWebInJs", JSON.toJSONString(data), null);
                }
                break;
            default:
                break;
        }
    }

    /*--------  继承方法 ------------------------------------------*/

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the module component from the app component and this view, then injects
        // this fragment.
        MineComponent.Builder builder = DaggerMineComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

}
