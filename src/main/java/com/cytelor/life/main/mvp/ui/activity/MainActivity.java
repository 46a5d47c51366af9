/*
 * Hosts a bottom bar of three tab views (home, mid, mine) whose labels, colours, icons and
 * fragments come from the stored tab config. initDataSafe loads the config and styles each tab
 * view; tabs that have a bean are appended to tabViews. It then builds one fragment per tab, adds
 * the selected fragment, and 800 ms later adds the rest hidden. Clicks and event-bus messages
 * switch tabs through setCurrentItem, which hides the current fragment and then shows or adds the
 * target. A TabService listener redraws tab icons on scroll callbacks. Positions from tabKey's key
 * list index both fragments and tabViews, so all three must share one order.
 */
package com.cytelor.life.main.mvp.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.model.AppJsModel;
import com.cytelor.life.commonsdk.model.tab.IconConfig;
import com.cytelor.life.commonsdk.model.tab.TabCallJs;
import com.cytelor.life.commonsdk.model.tab.TabConfig;
import com.cytelor.life.commonsdk.model.tab.TabConfig.TabBar;
import com.cytelor.life.commonsdk.model.tab.TabConfig.TabBarBean;
import com.cytelor.life.commonsdk.model.tab.TabKey;
import com.cytelor.life.commonsdk.notification.NotificationUtils;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.wdiget.GeneralPairBtnDialog;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.tab.TabDispatcher;
import com.cytelor.life.commonservice.tab.TabListener;
import com.cytelor.life.commonservice.tab.TabService;
import com.cytelor.life.main.R;
import com.cytelor.life.main.R2;
import com.cytelor.life.main.contract.view.MainView;
import com.cytelor.life.main.di.component.DaggerMainComponent;
import com.cytelor.life.main.mvp.presenter.MainPresenter;
import com.lzt.tiptextviews.view.TipTextView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainActivity")
public class MainActivity extends EbizBaseActivity<MainPresenter> implements MainView {

    /**
     * Fragments in the order initTabFragments creates them (home, mid, mine, skipping missing
     * beans). Set to null in onDestroy.
     */
    ArrayList<EbizBaseFragment> fragments = new ArrayList<>();
    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;
    @Autowired(name = "/main/service/TabService")
    TabService tabService;
    /**
     * Kept so onDestroy can unregister the same listener instance from tabService.
     */
    private TabListener tabListener;
    @Autowired(name = "extra")
    RouteExtraModel routeExtra;
    @BindView(R2.id.rl_big_bg)
    View mBarBigBgView;
    @BindView(R2.id.view_bar_big_left)
    View mBarBigBgLeft;
    @BindView(R2.id.view_bar_big_right)
    View mBarBigBgRight;
    @BindView(R2.id.tv_tab_home)
    TipTextView mTvTabHome;
    @BindView(R2.id.tv_tab_mid)
    TipTextView mTvTabMid;
    @BindView(R2.id.tv_tab_mine)
    TipTextView mTvTabMine;
    @BindView(R2.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;
    private FragmentManager fragmentManager;
    /**
     * Index of the shown fragment; onViewClicked compares against it to skip switching to the tab
     * already shown.
     */
    private int currentPosition;
    /**
     * Supplies the ordered key list that turns tab keys into positions, and the key-to-icon-flag
     * map read by setupTabView.
     */
    private TabKey tabKey;
    private TabConfig tabConfig;
    /**
     * Local icon file paths from IconConfig. getTabDrawable uses downloaded icons only when both
     * lists and topImageUrl are present.
     */
    private List<String> selectedIcons;
    private List<String> unselectedIcons;
    private String topImageUrl;
    private Fragment currentFragment;
    private int selectedColor;
    private int unselectedColor;
    /**
     * Tab views that have a bean, in home, mid, mine order. A hidden tab is not appended, so every
     * later tab's index shifts down by one.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();
    private int iconSize;
    private int bigIconSize;
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 makes the first
     * press always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.main_activity;
    }

    private void showNoticeDialog() {
        // Returns early when notifications are enabled, so the dialog appears only when they are
        // off.
        boolean hasNotice = NotificationUtils.isNotificationEnabled(this);
        Timber.tag(TAG).d("hasNotice=%s", hasNotice);
        if(hasNotice){
            return ;
        }
        GeneralPairBtnDialog dialog = new GeneralPairBtnDialog();
        dialog.setContent(getString(R.string.notice_setting_title))
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.to_set_up))
                .setBoldBtn(1, getResources().getColor(R.color.color_Accent))
                .setOnClickListener(new GeneralPairBtnDialog.OnClickListener() {
                    @Override
                    public void leftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // The right button opens the system notification settings and then closes
                        // the dialog.
                        NotificationUtils.openNotificationSettings(getContext());
                        dialog.dismiss();
                    }
                }).setLocation(true)
                .showDialog(this);
    }

    @Override
    protected void initDataSafe() {
        // Config and key are loaded first because everything below reads them; tabKey is also used
        // later by the click and event handlers.
        tabConfig = TabConfigStore.loadTabConfig();
        tabKey = TabConfigStore.buildTabKey();
        if (mPresenter != null) {
            mPresenter.handleTabConfig(tabConfig);
        }
        TabBar tabBar = tabConfig.getTabBar();
        showContentView();
        // Normal icons are 30 dp and big ones 39 dp; getTabDrawable picks between these two sizes.
        iconSize = ConvertUtils.dp2px(30);
        bigIconSize = ConvertUtils.dp2px(39);
        // Theme colours are formatted and then validated. An invalid selected colour falls back to
        // the accent resource, and an invalid unselected colour falls back to the grey resource.
        String selectedColorString = ColorUtils.formatColor(tabConfig.getTheme().getSelectedColor());
        String unselectedColorString = ColorUtils.formatColor(tabConfig.getTheme().getUnselectedColor());
        selectedColor = ColorUtils.isValidColor(selectedColorString) ? Color.parseColor(selectedColorString) : getResources().getColor(R.color.color_Accent);
        unselectedColor = ColorUtils.isValidColor(unselectedColorString) ? Color.parseColor(unselectedColorString) : getResources().getColor(R.color.color_BEC2CC);
        IconConfig iconConfig = TabConfigStore.loadIconConfig();
        // Without an icon config the icon lists and top image stay null, so getTabDrawable falls
        // back to the bundled mipmaps.
        if (iconConfig != null) {
            topImageUrl = iconConfig.getTopImg();
            selectedIcons = iconConfig.getSelectedIcons();
            unselectedIcons = iconConfig.getUnselectedIcons();
        }
        // The tags are the keys used to find beans, icon flags and positions, so they must be set
        // before setupTabView reads them.
        mTvTabHome.setTag("home");
        mTvTabMid.setTag("mid");
        mTvTabMine.setTag("mine");
        setupTabView(mTvTabHome, tabBar.getHome(), tabConfig.getSelectedKey());
        setupTabView(mTvTabMid, tabBar.getMid(), tabConfig.getSelectedKey());
        setupTabView(mTvTabMine, tabBar.getMine(), tabConfig.getSelectedKey());
        // Fragments must exist before showFragmentAt indexes into them. If the selected key is not
        // in the key list, indexOf returns -1 and fragments.get throws.
        initTabFragments();
        showFragmentAt(tabKey.getTabKeyList().indexOf(tabConfig.getSelectedKey()));
        // Only the selected fragment is added now; the others are added hidden after a delay.
        hideFragmentsDelayed();
        Timber.tag(TAG).d("tabIcons=%s", iconConfig);
        //hint 只有在配置了tab图标的情况下才显示大图标
        if (iconConfig != null && iconConfig.getSelectedIcons().size() == 5) {
            // The big background goes behind the tab whose default image is "home". The left
            // spacer's weight is the tab's index and the right spacer's is 4 minus that index:
            // index 1 gives weights 1 and 3, and index 0 gives 0 and 4.
            for (TextView tab : tabViews) {
                String tabFlag = tabBar.getBean((String) tab.getTag()).getDefaultImage();
                if ("home".equals(tabFlag)) {
                    int index = tabViews.indexOf(tab);
                    LinearLayout.LayoutParams leftViewParams = new LinearLayout.LayoutParams(0, 0);
                    leftViewParams.weight = index;
                    mBarBigBgLeft.setLayoutParams(leftViewParams);
                    LinearLayout.LayoutParams rightViewParams = new LinearLayout.LayoutParams(0, 0);
                    rightViewParams.weight = 4 - index;
                    mBarBigBgRight.setLayoutParams(rightViewParams);
                    mBarBigBgView.setVisibility(View.VISIBLE);
                    // Only the first "home" default image places the big background; the notice
                    // dialog and the route extra's navigation below run in every case.
                    break;
                }
            }
        }
        showNoticeDialog();
        // A route extra with a non-empty flag, taken from the launch intent, is forwarded to
        // RouteManager once the tabs are built.
        if (routeExtra!=null && !TextUtils.isEmpty(routeExtra.getFlag())) {
            RouteManager.getInstance().navigationExtraFlag(this,routeExtra.getFlag(),routeExtra);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered with the shared TabService; the stored reference lets onDestroy remove it.
        tabService.addTabListener(tabListener = new TabListener() {
            @Override
            public void tabScroll(String position, boolean positionOffsetRight50, int positionOffsetPixels) {
                // tabViews is nulled in onDestroy, so a callback arriving later does nothing.
                if (tabViews == null) return;
                for (TextView tab : tabViews) {
                    String tabKey = (String) tab.getTag();
                    // A tab is drawn with its top image only when its key equals the reported
                    // position and the flag is true. onViewClicked passes false, so that call
                    // redraws every tab with its plain icons, although a selected big tab keeps
                    // the 39 dp size.
                    boolean selected = tabKey.equals(position) && positionOffsetRight50;
                    TabBarBean bean = tabConfig.getTabBar().getBean(tabKey);
                    tab.setCompoundDrawables(null, getTabDrawable(tab, bean.getFlag(), selected, bean.getBig() == 1), null, null);
                }
            }

            @Override
            public void tabClick(String position) {
                // Click notifications are passed on to TabDispatcher, with this listener as the
                // source.
                TabDispatcher.notifyTabClick(this, position);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, true);
        super.initView();
        setSwipeBackEnable(false);
        // Cached here for every fragment transaction in this class.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void reloadDataSafe() {
        initDataSafe();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The first entry matches the selected state and the second the negated, not-selected state,
     * so calling setSelected on a tab switches its text colour.
     */
    private ColorStateList createTextColorStateList(int selectedColor, int unselectedColor) {
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        int[] colors = new int[]{selectedColor, unselectedColor};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * Uses the same selected/not-selected pair, so a tab's top icon follows setSelected exactly as
     * its text colour does.
     */
    private StateListDrawable createStateListDrawable(Drawable selectedDrawable, Drawable normalDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
        return stateListDrawable;
    }

    private Drawable loadDrawableRes(@DrawableRes int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        return drawable;
    }

    /**
     * Loads a drawable from a local file path; used for the downloaded icons.
     */
    private Drawable loadDrawableFromPath(String path) {
        return Drawable.createFromPath(path);
    }

    /**
     * Picks the fragment route by the bean's flag. "home" and "mine" map to their own fragments
     * and count as main tabs; any other flag opens a web view fragment. A null flag throws from
     * the string switch. The fragment receives the server URL, the skeleton layout and the
     * main-tab flag as its "extra" object.
     */
    private void addTabFragment(String tabKey, TabBarBean bean) {
        String bottomTabFlag = bean.getFlag();
        String fragmentPath = "";
        boolean isMainTab = false;

        switch (bottomTabFlag) {
            case "home":
                fragmentPath = "/home/HomeFragment";
                isMainTab = true;
                break;
            case "mine":
                fragmentPath = "/mine/MineFragment";
                isMainTab = true;
                break;
            default:
                fragmentPath = "/webview/WebViewFragment";
                break;
        }
        if (TextUtils.isEmpty(fragmentPath)) return;

        String url = TabConfigStore.buildServerUrl(bean.getUrl());
        Timber.tag(TAG).d("getFlagFragment url=%s", url);
        RouteExtraModel param = new RouteExtraModel(url, bean.getSkeletonLayoutId(), isMainTab);

        EbizBaseFragment fragment = (EbizBaseFragment) ARouter.getInstance()
                .build(fragmentPath)
                .withObject("extra", param).navigation();
        // The fragment's tab key records which bottom tab it belongs to; its index in fragments is
        // its creation order.
        fragment.setMainTabTag(tabKey);
        fragments.add(fragment);
    }

    /**
     * Returns the first path that contains the key as a substring, or "" when the list is null or
     * nothing matches, so list order decides between overlapping names.
     */
    private String findSelectedIconUrl(String iconKey) {
        if (selectedIcons != null) {
            for (String url : selectedIcons) {
                if (url.contains(iconKey)) {
                    return url;
                }
            }
        }
        return "";
    }

    private String findUnselectedIconUrl(String iconKey) {
        if (unselectedIcons != null) {
            for (String url : unselectedIcons) {
                if (url.contains(iconKey)) {
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * 根据默认图标标识返回对应的骨架布局
     */
    private int getSkeletonLayoutId2(String imgURL) {
        // Unknown values fall back to the home skeleton. A null value throws NullPointerException
        // from the string switch.
        switch (imgURL) {
            case "product":
                return R.layout.webview_skeleton_product;
            case "home":
                return R.layout.webview_skeleton_home;
            case "mine":
                return R.layout.webview_skeleton_mine;
        }
        return R.layout.webview_skeleton_home;
    }

    /**
     * Builds a two-state top icon for a tab. The size is 39 dp when the tab is big and is either
     * already selected or flagged by the caller, otherwise 30 dp. The selected image is the top
     * image only when the tab is big and flagged; otherwise it is the flag's own selected icon.
     * For example, a big home tab selected at setup (flag false) gets tab_home_selected at 39 dp.
     */
    private StateListDrawable getTabDrawable(TextView tab, String flag, boolean positionOffsetRight50, boolean big) {
        boolean notEmpty = selectedIcons != null && unselectedIcons != null
                && !TextUtils.isEmpty(topImageUrl);
        //hint 用于调试是否获取到了图标数据
        Timber.i("getTabDrawable 使用网络ICON? %s", notEmpty);
        StateListDrawable stateListDrawable = null;
        int iconSize2 = iconSize;
        //hint 选中为大图标的情况一:该tab本身就是选中状态,需要明确给出大图标尺寸
        if (big && tab.isSelected()) {
            iconSize2 = bigIconSize;
        } else if (big && positionOffsetRight50) {
            //hint 选中为大图标的情况二:滚动回调标记该tab为选中
            iconSize2 = bigIconSize;
        }
        // An unknown flag leaves the result null in the mipmap branch, so the tab is shown without
        // a top icon.
        if (notEmpty) {
            //hint 使用下发的图标文件路径
            String topUrl = (positionOffsetRight50 && big) ? topImageUrl : findSelectedIconUrl(flag);
            stateListDrawable = createStateListDrawable(
                    loadDrawableFromPath(topUrl),
                    loadDrawableFromPath(findUnselectedIconUrl(flag)));
            stateListDrawable.setBounds(0, 0, iconSize2, iconSize2);
        } else {
            switch (flag) {
                case "home":
                    stateListDrawable = createStateListDrawable(
                            loadDrawableRes((positionOffsetRight50 && big) ? R.mipmap.tab_top : R.mipmap.tab_home_selected),
                            loadDrawableRes(R.mipmap.tab_home));
                    stateListDrawable.setBounds(0, 0, iconSize2, iconSize2);
                    break;
                case "product":
                    stateListDrawable = createStateListDrawable(
                            loadDrawableRes((positionOffsetRight50 && big)? R.mipmap.tab_top : R.mipmap.tab_product_selected),
                            loadDrawableRes(R.mipmap.tab_product));
                    stateListDrawable.setBounds(0, 0, iconSize2, iconSize2);

                    break;
                case "mine":
                    stateListDrawable = createStateListDrawable(
                            loadDrawableRes((positionOffsetRight50 && big)? R.mipmap.tab_top : R.mipmap.tab_mine_selected),
                            loadDrawableRes(R.mipmap.tab_mine));
                    stateListDrawable.setBounds(0, 0, iconSize2, iconSize2);
                    break;

                default:
                    break;
            }
        }
        return stateListDrawable;
    }

    /**
     * The fragment is tagged with its position; hideFragmentsDelayed checks that tag so it does
     * not add the fragment twice. Only the tab at this position is marked selected, and its tag is
     * saved as the current tab.
     */
    private void showFragmentAt(int position) {
        currentPosition = position;
        currentFragment = fragments.get(currentPosition);
        fragmentManager
                .beginTransaction()
                .add(R.id.fl_fragment_container, currentFragment, String.valueOf(position))
                .commit();
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
            if (i == position) {
                TabConfigStore.saveTabTag((String) tabViews.get(i).getTag());
            }
        }
    }

    /**
     * Needs a non-null device info string as well as a tab bar. Without them no fragments are
     * created, and showFragmentAt then fails on an empty list. Each present bean gets its skeleton
     * layout from its default image before its fragment is built.
     */
    private void initTabFragments() {
        String deviceJSON = DeviceUtils.getDeviceInfo();
        if (tabConfig != null && tabConfig.getTabBar() != null && deviceJSON != null) {
            TabBar tabBar = tabConfig.getTabBar();
            if (tabBar.getHome() != null) {
                TabBarBean bean = tabBar.getHome();
                String imgUrl = bean.getDefaultImage();
                int skeletonLayoutId = getSkeletonLayoutId2(imgUrl);
                bean.setSkeletonLayoutId(skeletonLayoutId);
                addTabFragment("home", bean);
            }
            if (tabBar.getMid() != null) {
                TabBarBean bean = tabBar.getMid();
                String imgUrl = bean.getDefaultImage();
                int skeletonLayoutId = getSkeletonLayoutId2(imgUrl);
                bean.setSkeletonLayoutId(skeletonLayoutId);
                addTabFragment("mid", tabBar.getMid());
            }
            if (tabBar.getMine() != null) {
                TabBarBean bean = tabBar.getMine();
                String imgUrl = bean.getDefaultImage();
                int skeletonLayoutId = getSkeletonLayoutId2(imgUrl);
                bean.setSkeletonLayoutId(skeletonLayoutId);
                addTabFragment("mine", tabBar.getMine());
            }
        }
    }

    /**
     * A null bean hides the view and keeps it out of tabViews. Otherwise the view is styled,
     * marked selected when its tag equals the config's selected key, and appended to tabViews.
     */
    private void setupTabView(TextView tabView, TabBarBean tabBarBean, String tabTag) {
        if (tabBarBean == null) {
            tabView.setVisibility(View.GONE);
            return;
        }
        tabView.setBackgroundColor(getResources().getColor(R.color.white));
        tabView.setTextColor(createTextColorStateList(selectedColor, unselectedColor));
        tabView.setSelected(tabTag.equals(tabView.getTag()));
        // Icon lookup errors are caught and printed, so a bad icon entry still leaves a labelled
        // tab.
        try {
            String tabKey = (String) tabView.getTag();
            String flag = (String) this.tabKey.getTabKeyImgMap().get(tabKey);
            StateListDrawable drawable = getTabDrawable(tabView, flag, false, tabBarBean.getBig() == 1);
            tabView.setCompoundDrawables(null, drawable, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScreenUtils.setMargins(tabView, 0, 0, ConvertUtils.dp2px(13), 0);
        tabView.setPadding(0, ConvertUtils.dp2px(6), 0, ConvertUtils.dp2px(5));
        tabView.setText(tabBarBean.getLabel());
        tabView.setVisibility(View.VISIBLE);
        tabViews.add(tabView);
    }

    @OnClick(value = {R2.id.tv_tab_home,
            R2.id.tv_tab_mid,
            R2.id.tv_tab_mine})
    public void onViewClicked(View view) {
        // Clicking the current tab does not switch fragments, but it still saves the tag and
        // notifies the service.
        String tabKey = (String) view.getTag();
        int position = this.tabKey.getTabKeyList().indexOf(tabKey);
        if (currentPosition != position) {
            setCurrentItem(position, null);
        }
        view.setSelected(true);
        TabConfigStore.saveTabTag((String) view.getTag());
        // Big tabs report a click; other tabs report a scroll with flag false, which makes
        // tabScroll redraw all tabs.
        if (tabConfig.getTabBar().getBean(tabKey).getBig() == 1) {
            tabService.tabClick(tabKey);
        } else {
            tabService.tabScroll(tabKey, false, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The lists are nulled so that a late tabScroll callback or the delayed fragment add sees
        // null and returns.
        if (null != fragments) {
            fragments.clear();
            fragments = null;
        }
        if (null != tabViews) {
            tabViews.clear();
            tabViews = null;
        }
        tabService.removeTabListener(tabListener);
        if (appConfigService != null) {
            appConfigService = null;
        }
        if (routeExtra != null) {
            routeExtra = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        switch (message.getCode()) {
            // Switches to the tab whose key equals the message's main flag and hands its JS model
            // to that fragment; a key that is not in the list is ignored.
            case 10019:
                TabCallJs tabCallJS = ((TabCallJs) message.getData());
                String destMainFlag = tabCallJS.getMainFlag();
                Timber.tag(TAG).d("JUMP_TO_MAIN_PAGE destFlag=%s", destMainFlag);
                int position = tabKey.getTabKeyList().indexOf(destMainFlag);
                Timber.tag(TAG).d("JUMP_TO_MAIN_PAGE position=%s", position);
                if (position >= 0) {
                    setCurrentItem(position, tabCallJS.getJsModel());
                }
                break;
            case 10010:
                // Hands the module flag to the push service, which performs the jump.
                String moduleFlag = (String) message.getData();
                RouteManager.getInstance().getPushService().jumpToModule(this, moduleFlag);
                break;
            case 10022:
                // Sets the mine tab's tip text to "0" when true and clears it when false.
                boolean showRedDot = (boolean) message.getData();
                mTvTabMine.setTipText(showRedDot ? "0" : "");
                break;
            default:
                break;
        }
    }

    /**
     * 延迟添加并隐藏其余尚未添加的页面
     */
    private void hideFragmentsDelayed() {
        // After 800 ms, pending transactions run first so that the fragment added by
        // showFragmentAt counts as added. Every fragment that is not added, not found by its
        // position tag and not attached is then added and hidden in a single transaction.
        // commitAllowingStateLoss lets this commit even after the activity state was saved; errors
        // are printed.
        new Handler().postDelayed(() -> {
            if (fragmentManager != null && fragments != null) {
                try {
                    fragmentManager.executePendingTransactions();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    for (int i = 0; i < fragments.size(); i++) {
                        Fragment frag = fragments.get(i);
                        boolean showable = !frag.isAdded()
                                && fragmentManager.findFragmentByTag(String.valueOf(i)) == null
                                && frag.getFragmentManager() == null;
                        if (showable) {
                            ft.add(R.id.fl_fragment_container, frag, String.valueOf(i));
                            ft.hide(frag);
                        }
                    }
                    ft.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 800L);
    }

    /**
     * The model, which may be null, is set on the target fragment before the transaction. A
     * fragment not yet attached is added with its position tag, otherwise it is shown; the
     * previous fragment is hidden in both cases. Unlike showFragmentAt, this method does not save
     * the tab tag.
     */
    private void setCurrentItem(int position, AppJsModel model) {
        currentPosition = position;

        EbizBaseFragment fragment = fragments.get(position);
        fragment.setAppJsModel(model);

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!fragment.isAdded() && fragment.getFragmentManager() == null) {
            ft.hide(currentFragment)
                    .add(R.id.fl_fragment_container, fragment, String.valueOf(position))
                    .commitAllowingStateLoss();
        } else {
            ft.hide(currentFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }
        currentFragment = fragment;
        Timber.tag(TAG).d("setCurrentItem position=%s", position);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving takes two back presses within 2 s. A press more than 2000 ms after the last
        // toast shows the toast and is consumed. Presses at t and t+1500 ms send the second one to
        // super; at t and t+2500 ms each press shows the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                Toast.makeText(this, R.string.main_home_back_press, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Every restart from the stopped state posts event 10025 on the bus.
        super.onRestart();
        EventBusManager.getInstance()
                .post(new EventMessage<>(10025));
    }
}
