/*
 * Home screen fragment. It first renders home data cached as JSON, then asks the presenter for
 * fresh data, which comes back through showHomeData. showHomeData fills the search hint, service
 * icon, both banners, the paged menu, the notice marquee, the hand-pick images and the product
 * tabs, and sets themeColors. The scroll listener reads themeColors, together with
 * maxScrollHeight, to fade the header between theme and accent colours. maxScrollHeight is reset
 * when the top banner image reports its height. The TabService listener added in initListener is
 * removed in onDestroyView, and event codes trigger either a full reload or a notice refresh.
 */
package com.cytelor.life.home.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.cytelor.life.commonres.widget.ObservableNestScrollView;
import com.cytelor.life.commonres.widget.StatusBarHeightView;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.utils.ListUtils;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.wdiget.EbizBanner;
import com.cytelor.life.commonsdk.wdiget.listener.OnPageChangeListener;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.commonservice.msg.service.MsgService;
import com.cytelor.life.commonservice.tab.TabListener;
import com.cytelor.life.commonservice.tab.TabService;
import com.cytelor.life.home.R;
import com.cytelor.life.home.R2;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.contract.HomeView;
import com.cytelor.life.home.component.HomeComponent;
import com.cytelor.life.home.component.HomeComponentImpl;
import com.cytelor.life.home.mvp.model.entity.HomeData;
import com.cytelor.life.home.mvp.presenter.HomePresenter;
import com.cytelor.life.home.mvp.ui.adapter.HomeVPAdapter;
import com.cytelor.life.home.mvp.ui.adapter.MenuVPAdapter;
import com.cytelor.life.home.mvp.ui.dialog.AdDialog;
import com.cytelor.life.home.mvp.ui.widget.marquee.ComplexViewMF;
import com.cytelor.life.home.mvp.ui.widget.menu.CustomVPItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/home/HomeFragment")
public class HomeFragment extends EbizBaseFragment<HomePresenter> implements HomeView {

    @BindView(R2.id.cl_header)
    LinearLayout mClHeader;

    @BindView(R2.id.iv_service)
    ImageView mIvService;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.marqueeView)
    MarqueeView<RelativeLayout, RouteItemModel> mMarquee;
    @BindView(R2.id.rl_notice)
    RelativeLayout mRlNotice;
    @BindView(R2.id.top_banner)
    EbizBanner mBannerTop;
    @BindView(R2.id.top_banner_skeleton)
    ImageView mIvTopBannerSkeleton;
    @BindView(R2.id.sub_banner)
    EbizBanner mBannerSub;
    @BindView(R2.id.sub_banner_skeleton)
    ImageView mIvSubBannerSkeleton;
    @BindView(R2.id.vp_menu)
    ViewPager mVpMenu;
    @BindView(R2.id.indicator)
    LinearLayout mIndicator;
    @BindView(R2.id.nest_scroll_view)
    ObservableNestScrollView mNestScrollView;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.tabs)
    TabLayout mTabs;
    @BindView(R2.id.handpick_cl)
    ConstraintLayout mCLHandPick;
    @BindView(R2.id.iv_handpick_left)
    ImageView mIvHandPickLeft;
    @BindView(R2.id.iv_handpick_right)
    ImageView mIvHandPickRight;
    @BindView(R2.id.status_bar)
    StatusBarHeightView mStatusBar;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService; // 提供用户信息
    @Autowired(name = "/mine/service/MsgService")
    MsgService msgService;
    @Autowired(name = "/main/service/TabService")
    TabService tabService;
    private TabListener tabListener; // 随视图添加、移除
    @Autowired(name = "extra")
    RouteExtraModel routeExtra;

    /**
     * Filled in initView from color_Accent. The header fades toward this colour as the page
     * scrolls.
     */
    private int[] accentColor = new int[3]; // {red, green, blue}
    /**
     * Non-null only when the home data has no top banner. It then holds the RGB of the theme
     * colour and switches the scroll fade into two phases: theme colour out, then accent colour
     * in.
     */
    private int[] themeColors;
    /**
     * maxScrollHeight is the scroll distance over which the header fade runs. It starts as the
     * header height in initView and is recomputed once the top banner image loads.
     */
    private int maxScrollHeight = 0, scrollOffset = 0;
    /**
     * Set after the ad dialog is shown, so showPop displays it at most once per fragment instance.
     */
    private boolean popShown = false;
    /**
     * One page view per menu group. buildMenu clears and rebuilds it, then hands it to
     * menuAdapter.
     */
    private List<View> menuItems = new ArrayList<>();
    private HomeData homeData;

    private MenuVPAdapter menuAdapter;
    private HomeVPAdapter homeAdapter;

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }

    @Override
    public int getSkeletonLayoutId() {
        if (routeExtra != null) {
            return routeExtra.getSkeletonLayoutId();
        }
        return 0;
    }

    /**
     * The banner skeleton images are only shown before any home data has ever been displayed;
     * showHomeData clears the first-load flag and the image load listeners hide the skeletons.
     */
    @Override
    protected void initDataSafe() {
        super.initDataSafe();
        // 首次加载时显示banner骨架图
        if (HomeCache.isFirstLoad()) {
            mIvTopBannerSkeleton.setVisibility(View.VISIBLE);
            mIvSubBannerSkeleton.setVisibility(View.VISIBLE);
        }

        String cacheHomeData = HomeCache.getHomeData();
        // A cache that does not parse to an object leaves homeData null, and then nothing is
        // rendered until the network response arrives.
        homeData = JSON.parseObject(cacheHomeData, HomeData.class);
        if (homeData != null) {
            showHomeData(homeData);
        }

        // Cached content stays visible while this request runs; the call does not wait for the
        // result.
        reloadDataSafe();
    }

    @Override
    public void initListener() {
        // Three ranges of y. At y <= 0 the header shows either the full theme colour or a
        // transparent accent. Between 0 and maxScrollHeight it fades. Past maxScrollHeight the
        // accent is fully opaque, and TabService is told the page has scrolled beyond the header.
        mNestScrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            if (y <= 0) {
                // 顶部透明度0
                if (themeColors != null) {
                    // themeColors is only set by showHomeData, which also assigns homeData, so
                    // homeData is non-null here.
                    mClHeader.setBackgroundColor(Color.parseColor(homeData.getThemeColor()));
                } else {
                    mClHeader.setBackgroundColor(Color.argb(0, this.accentColor[0], this.accentColor[1], this.accentColor[2]));
                }

                tabService.tabScroll(mainTabTag, false, y);
            } else if (y > 0 && y <= maxScrollHeight) {
                // 滑动时的渐变

                float scale = themeColors != null ? (float) y / (float) (maxScrollHeight * 0.5f) : (float) y / maxScrollHeight;
                // 如果是没渐变完的，是初始颜色显示
                if (y <= maxScrollHeight * 0.5f && themeColors != null) {
                    mClHeader.setBackgroundColor(Color.argb((int) (255 - scale * 255), themeColors[0], themeColors[1], themeColors[2]));
                } else {
                    float alpha = (255 * (themeColors != null ? scale - 1 : scale));
                    mClHeader.setBackgroundColor(Color.argb((int) alpha, this.accentColor[0], this.accentColor[1], this.accentColor[2]));
                }
            } else {
                // 滑动到顶端时的操作
                tabService.tabScroll(mainTabTag, true, y);
                mClHeader.setBackgroundColor(Color.argb(255, this.accentColor[0], this.accentColor[1], this.accentColor[2]));
            }
        });

        // The listener is kept in tabListener so onDestroyView can unregister the same instance.
        tabService.addTabListener(tabListener = new TabListener() {
            @Override
            public void tabClick(String tag) {
                if (TextUtils.isEmpty(mainTabTag)) {
                    return;
                }
                if (mNestScrollView == null) {
                    return;
                }
                // A tap on this fragment's own tab scrolls back to the top. The scroll listener
                // then restores the top-of-page header colour.
                if (mainTabTag.equals(tag)) {
                    mNestScrollView.smoothScrollTo(0, 0, 200);
                }
            }

            @Override
            public void tabScroll(String tab, boolean down, int scroll) {
            }
        });

        // Both banners open the tapped item's route through RouteManager; a null model is ignored.
        mBannerTop.setDelegate((BGABanner.Delegate<ImageView, RouteItemModel>) (banner, view, model, position) -> {
            if (model == null) {
                return;
            }
            RouteManager.getInstance().navigation(getFragmentActivity(), model.getRoute());
        });

        mBannerSub.setDelegate((BGABanner.Delegate<ImageView, RouteItemModel>) (banner, view, model, position) -> {
            if (model == null) {
                return;
            }
            RouteManager.getInstance().navigation(getFragmentActivity(), model.getRoute());
        });

        mBannerTop.setImageLoadListener(new EbizBanner.ImageLoadListener() {
            @Override
            public void onResourceReady(int imgActualHeight) {
                mIvTopBannerSkeleton.setVisibility(View.GONE);
                timber.log.Timber.tag(TAG).i("BannerTop imgActualHeight=%s", imgActualHeight);
                // The measured height is cached so the next initView can size the banner before
                // any image loads.
                HomeCache.saveInt(imgActualHeight, "home_top_banner");

                int maxImgBgHeight = imgActualHeight + ConvertUtils.dp2px(90);
                timber.log.Timber.tag(TAG).i("maxImgBgHeight=%s", maxImgBgHeight);
                // Example: an image 600 px high plus 90dp (270 px at 3x density) gives 870. With a
                // 210 px header, the fade then runs over 660 px of scroll.
                maxScrollHeight = maxImgBgHeight - ScreenUtils.getViewHeight(mClHeader);
                if (scrollOffset > maxImgBgHeight) {
                    ScreenUtils.setViewHeight(mClHeader, maxImgBgHeight);
                }
            }

            @Override
            public void onLoadFailed() { }
        });

        mMarquee.setOnItemClickListener(((view, item, position) -> {
            if (item == null) {
                return;
            }
            RouteManager.getInstance().navigation(getActivity(), item.getRoute());
        }));

        mBannerSub.setImageLoadListener(new EbizBanner.ImageLoadListener() {
            @Override
            public void onResourceReady(int imgActualHeight) {
                mIvSubBannerSkeleton.setVisibility(View.GONE);
                timber.log.Timber.tag(TAG).i("BannerSub imgActualHeight=%s", imgActualHeight);
                HomeCache.saveInt(imgActualHeight, "home_sub_banner");
            }

            @Override
            public void onLoadFailed() { }
        });

        mVpMenu.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the dot at the selected page index is marked selected; every other dot is
                // reset.
                for (int i = 0; i < mIndicator.getChildCount(); i++) {
                    View child = mIndicator.getChildAt(i);
                    setIndicatorSelected(child, i == position);
                }
            }
        });

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Only the first TextView child gets the bold or normal appearance; the loop returns
            // after styling it.
            private void setTabStyle(TabLayout.TabView tab, boolean selected) {
                if (tab == null) {
                    return;
                }

                for (int i = 0; i < tab.getChildCount(); i++) {
                    View view = tab.getChildAt(i);
                    if (view instanceof TextView) {
                        ((TextView) view).setTextAppearance(getActivity(), selected ? R.style.Home_TabBold : R.style.Home_TabNormal);
                        return;
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStyle(tab.view, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(tab.view, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        super.initView();

        showSkeletonScreen();

        // The status bar spacer appears only when a route extra exists and asks for it.
        mStatusBar.setVisibility(routeExtra != null && routeExtra.isShowStatusBar() ? View.VISIBLE : View.GONE);

        mNestScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.accentColor = ColorUtils.colorResToRgb(this.mContext, R.color.color_Accent);
        // Initial fade distance until the top banner image reports its height.
        this.maxScrollHeight = ScreenUtils.getViewHeight(mClHeader);

        // Both banners are presized from heights cached by earlier image loads. The top banner
        // falls back to 864 px when nothing is cached.
        ScreenUtils.setViewHeight(mBannerTop, HomeCache.getIntOrDefault("home_top_banner", 864));
        ScreenUtils.setViewHeight(mBannerSub, HomeCache.getInt("home_sub_banner"));

        // showHomeData calls menuAdapter and homeAdapter, so the adapters must exist before any
        // data is shown.
        initAdapters();
    }

    private void initAdapters() {
        //顶部banner加载图片事件
        mBannerTop.setAdapter((BGABanner.Adapter<ImageView, RouteItemModel>) (banner, view, model, position) -> {
            if (model == null) {
                return;
            }
            // 首页banner支持不同图片尺寸
            ImageLoader2.loadImage(mContext, view, StatusBarUtils.hasNotch(mContext) ? model.getXimg() : model.getImg());
        });

        // 副banner加载图片事件
        mBannerSub.setAdapter((BGABanner.Adapter<ImageView, RouteItemModel>) (banner, view, model, position) -> {
            if (model == null) {
                return;
            }
            ImageLoader2.loadImage(mContext, view, model.getImg());
        });

        menuAdapter = new MenuVPAdapter();
        mVpMenu.setAdapter(menuAdapter);

        // With this behaviour only the visible product page fragment reaches the resumed state;
        // the others stay at most started.
        homeAdapter = new HomeVPAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(homeAdapter);
    }

    private void setIndicatorSelected(View view, boolean selected) {
        view.setSelected(selected);
        // A selected dot is 8dp wide and an unselected one is 4dp wide.
        ScreenUtils.setViewWidth(view, ConvertUtils.dp2px(selected ? 8 : 4));
    }

    @Override
    public void showHomeData(HomeData homeData) {
        // Later initDataSafe runs skip the banner skeletons once data has been shown.
        HomeCache.setFirstLoad(false);

        this.homeData = homeData;
        //搜索框提示文
        mTvSearch.setHint(homeData.getSearch().getTitle());
        if (this.homeData.getServices() == null) {
            mIvService.setVisibility(View.GONE);
        } else {
            mIvService.setVisibility(View.VISIBLE);
        }
        // 设定主题颜色
        if (this.homeData.getBanner().size() == 0) {
            themeColors = ColorUtils.hexToRgb(homeData.getThemeColor());
            mBannerTop.setVisibility(View.GONE);
        } else {
            themeColors = null;
            mBannerTop.setVisibility(View.VISIBLE);
            // Auto-play is off for a single item and on for two or more.
            mBannerTop.setAutoPlayAble(this.homeData.getBanner().size() != 1);
            mBannerTop.setData(R.layout.home_top_banner_item, this.homeData.getBanner(), null, 0, 0, true);
        }
        // banner
        if (this.homeData.getSubBanner().size() == 0) {
            mBannerSub.setVisibility(View.GONE);
        } else {
            mBannerSub.setVisibility(View.VISIBLE);
            mBannerSub.setAutoPlayAble(this.homeData.getSubBanner().size() != 1);
            mBannerSub.setData(R.layout.home_top_banner_item, this.homeData.getSubBanner(), null, 30, 0);
        }
        // 菜单
        buildMenu();
        // 消息跑马灯
        refreshNotice();

        hideSkeletonScreen();

        boolean proLeftImgBool = !TextUtils.isEmpty(this.homeData.getProLeftImg());
        boolean proRightLeftImgBool = !TextUtils.isEmpty(this.homeData.getProRightImg());

        mIvHandPickLeft.setVisibility(proLeftImgBool ? View.VISIBLE : View.GONE);
        mIvHandPickRight.setVisibility(proRightLeftImgBool ? View.VISIBLE : View.GONE);

        // The hand-pick container is hidden only when both images are empty; each image view is
        // shown on its own otherwise.
        if (!proLeftImgBool && !proRightLeftImgBool) {
            mCLHandPick.setVisibility(View.GONE);
        } else {
            mCLHandPick.setVisibility(View.VISIBLE);
            if (proLeftImgBool) {
                ImageLoader2.loadImageWithActivity(getActivity(), mIvHandPickLeft, this.homeData.getProLeftImg());
            }
            if (proRightLeftImgBool) {
                ImageLoader2.loadImageWithActivity(getActivity(), mIvHandPickRight, this.homeData.getProRightImg());
            }
        }

        bindHomeTabs();
    }



    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Codes 10001 and 10002 reload everything, starting again from the cache. Codes 10004 and
        // 10021 only rebuild the notice marquee from the current homeData.
        switch (event.getCode()) {
            case 10001:
            case 10002:
                initDataSafe(); // 重新加载首页数据
                break;
            case 10004:
            case 10021:
                refreshNotice(); // 刷新公告
                break;
        }
    }

    @OnClick(R2.id.iv_service)
    void onIvServiceClicked() {
        // The service icon does nothing until home data with a service route is present.
        if (homeData != null && homeData.getServices() != null &&
                homeData.getServices().getRoute() != null) {
            RouteManager.getInstance().navigation(getActivity(), homeData.getServices().getRoute());
        }
    }

    @OnClick(R2.id.rl_search)
    void onSearchClicked() {
        if (homeData == null || homeData.getSearch() == null ||
                homeData.getSearch().getRoute() == null) {
            return;
        }
        RouteManager.getInstance().navigation(getActivity(), homeData.getSearch().getRoute());
    }

    private void bindHomeTabs() {
        if (homeData == null) {
            return;
        }

        homeAdapter.setData(homeData);
        // The offscreen limit equals the product count, so every product page stays alive once
        // created.
        mViewPager.setOffscreenPageLimit(homeData.getProduct().size());
        // setupWithViewPager recreates the tabs from homeAdapter's pages each time data arrives.
        mTabs.setupWithViewPager(mViewPager);

    }

    private void refreshNotice() {
        if (homeData == null) {
            return;
        }

        // An empty notice list hides the whole notice row.
        if (homeData.getNotice().size() == 0) {
            mRlNotice.setVisibility(View.GONE);
        } else {
            // 未登录
            boolean noLogin = TextUtils.isEmpty(userInfoService.getToken());
            // 未认证
            boolean unAuth = "0".equals(userInfoService.getUserInfo().getAuthStatus());

            ArrayList<RouteItemModel> temp = new ArrayList<>();
            // Items whose check is not "1" are always shown. Items with check "1" are shown only
            // to a user who has a token and whose auth status is "0". For example, a logged-out
            // user with notices A (check "0") and B (check "1") sees only A.
            for (RouteItemModel item : homeData.getNotice()) {
                if (!"1".equals(item.getCheck())) { // 不进行认证
                    temp.add(item);
                } else {
                    if ((!noLogin && unAuth)) {
                        temp.add(item);
                    }
                }
            }
            // When filtering removes every notice, the row is hidden and the marquee keeps its
            // previous factory.
            if (temp.size() == 0) {
                mRlNotice.setVisibility(View.GONE);
                return;
            }

            // A new factory is built on every refresh, replacing whatever the marquee showed
            // before.
            MarqueeFactory<RelativeLayout, RouteItemModel> marqueeFactory = new ComplexViewMF(getFragmentActivity());
            marqueeFactory.setData(temp);
            mMarquee.setMarqueeFactory(marqueeFactory);
            // A single notice is not flipped; two or more rotate.
            if (mMarquee.getChildCount() == 1) {
                mMarquee.stopFlipping();
            } else {
                mMarquee.startFlipping();
            }
            mRlNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        // Flipping runs only while the fragment is started, and stops again in onStop.
        super.onStart();
        // 开始滚动
        mMarquee.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止滚动
        mMarquee.stopFlipping();
    }

    private void buildMenu() {
        if (homeData == null) {
            return;
        }
        // Old pages and dots are dropped first, so repeated calls do not pile up views.
        menuItems.clear();
        mIndicator.removeAllViews();

        // ListUtils.split is called with 5, the same value given to each CustomVPItem. Each
        // returned group becomes one page and one indicator dot.
        List<List<HomeData.Menu>> divData = ListUtils.split(homeData.getMenu(), 5);
        for (int i = 0; i < divData.size(); i++) {
            List<HomeData.Menu> data = divData.get(i);

            CustomVPItem<HomeData.Menu> menuItem = new CustomVPItem<HomeData.Menu>(getContext(), 5);
            menuItem.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 修正viewPager的高度
            ScreenUtils.setViewHeight(mVpMenu, ScreenUtils.getViewHeight(menuItem));

            menuItem.setData(data);
            menuItems.add(menuItem);

            // 指示点
            View indicator = new TextView(getContext());
            indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Integer division halves one dp. For example, dp2px(1)=3 gives a margin of 3+1=4 px.
            int indicatorMargin = ConvertUtils.dp2px(1) + ConvertUtils.dp2px(1) / 2;
            ScreenUtils.setMargins(indicator, indicatorMargin, indicatorMargin, 0, 0);
            indicator.setBackgroundResource(R.drawable.home_menu_indicator);

            // The first dot starts selected to match page 0; later changes come from the page
            // change listener.
            setIndicatorSelected(indicator, i == 0);

            mIndicator.addView(indicator);
        }
        mIndicator.setGravity(Gravity.CENTER);

        // All menu pages are kept alive.
        mVpMenu.setOffscreenPageLimit(menuItems.size());
        menuAdapter.setViews(menuItems);
    }

    @Override
    protected void reloadDataSafe() {
        // The content view is shown before the request. If mPresenter is null, no request is made.
        showContentView();
        if (mPresenter != null) {
            mPresenter.requestHomeData();
        }
    }

    @Override
    public void showPop(HomeData.Pop pop) {
        if (popShown || pop == null) {
            return;
        }

        // Start and end times are parsed as "yyyy-MM-dd HH:mm" in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long presentTime = TimeUtils.date2Millis(new Date());
        long startTime = TimeUtils.string2Millis(pop.getStartTime(), sdf);
        long endTime = TimeUtils.string2Millis(pop.getEndTime(), sdf);

        timber.log.Timber.tag(TAG).e(String.format("[presentTime=%s|startTime=%s|endTime=%s]", presentTime, startTime, endTime));
        // Both bounds are inclusive. With a start of 10:00 and an end of 12:00 on the same day,
        // the dialog shows at 11:00 and also at exactly 12:00.
        if (presentTime < startTime || presentTime > endTime) {
            return;
        }

        if (pop.getPopArray() == null || pop.getPopArray().size() <= 0) {
            return;
        }
        AdDialog adDialog = new AdDialog();
        adDialog.setRouteItems(pop.getPopArray());

        adDialog.show(getFragmentActivity().getSupportFragmentManager(), adDialog.getTag());

        // The flag is set only after the dialog is shown, so a pop rejected by time or by an empty
        // list can still show on a later call.
        popShown = true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component is built with the app component and this fragment as its module, then
        // injects its members into this fragment.
        HomeComponent.Builder builder = HomeComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void onDestroyView() {
        // The listener is unregistered before the view goes away, because its tabClick reads
        // mNestScrollView.
        tabService.removeTabListener(tabListener);
        super.onDestroyView();
    }

}
