/*
 * Hosts a web page and links it to the native toolbar, the tab bar and the activity stack. The
 * route extra supplies the URL, the status bar visibility and the skeleton layout. initView
 * attaches the chrome client and registers the JS bridge handlers, initDataSafe loads the URL, and
 * the load callbacks hide the skeleton and deliver the pending mAppJsModel only once. Page
 * handlers reshape the toolbar and store its config in mToolBarModel, which toolbar clicks read
 * before calling back into the page through appCallWebInJs. The tab listener added in initListener
 * is removed in onDestroyView.
 */
package com.cytelor.life.webview.mvp.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.model.AppJsModel;
import com.cytelor.life.commonsdk.model.ToolBarModel;
import com.cytelor.life.commonsdk.mvp.ui.popwin.MenuPopWin;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.commonservice.tab.TabListener;
import com.cytelor.life.commonservice.tab.TabService;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.R2;

import logging.core.AppLogger;

import java.util.Collections;
import java.util.List;

/**
 * The fragment passes itself to the chrome client and the web view, which report back through the
 * IWebViewPage methods below: progress, page start, error, finish, title and URL overriding.
 */
@Route(path = "/webview/WebViewFragment")
public class WebViewFragment extends EbizBaseFragment implements IWebViewPage {
    /**
     * Injected by WebViewFragment$$ARouter$$Autowired; it is used without null checks in
     * initListener, onDestroyView and tab_status, so injection must have run before any of them.
     */
    @Autowired(name = "/main/service/TabService")
    TabService mTabService;
    /** Added to TabService with the view, removed with it. */
    private TabListener mTabListener;

    /**
     * May stay null; initDataSafe, initView and getSkeletonLayoutId all check it, so the page then
     * loads nothing, hides the status bar and uses skeleton layout 0.
     */
    @Autowired(name = "extra")
    RouteExtraModel mExtra;


    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.web_view)
    EbizWebView mWebView;

    // last toolbar config sent by the page
    private ToolBarModel mToolBarModel;
    /**
     * True from onPageError until the next onPageStart or reloadDataSafe.
     */
    private boolean mLoadError;
    /**
     * Built once, on the first click that opens the menu, from the sub-buttons known at that
     * moment; later toolbar configs do not rebuild it.
     */
    private MenuPopWin mMenuPopWin;


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initDataSafe() {
        // A missing extra or an empty URL shows a toast instead of loading anything.
        if (mExtra != null && !TextUtils.isEmpty(mExtra.getUrl())) {
            mWebView.loadUrl(mExtra.getUrl());
        } else {
            ToastUtils.showShort("\u7f51\u7edc\u5730\u5740\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
    }


    @Override
    public void initView() {
        super.initView();

        // mStatusBar comes from the base fragment and is shown only when the extra asks for it.
        mStatusBar.setVisibility(mExtra != null && mExtra.isShowStatusBar() ? View.VISIBLE : View.GONE);
        // The loading view stays up until onProgressChanged reports 100.
        showLoadingView();


        EbizWebChromeClient client = new EbizWebChromeClient(this);
        mWebView.initWebClient(this, client);
        // Each handler writes into the toolbar bound alongside the web view, so both views must
        // already be bound here.
        registerHandler();
    }

    @Override
    public void initListener() {
        mToolbar.setOnRightViewClickListener((view, position) -> {
            // Position 1 forwards a webview_right_button event to the page. Any other position
            // opens the sub-button menu, anchored on the index-1 right view that
            // webview_set_button fills. Both branches need a toolbar config from the page first.
            if (position == 1) {
                if (mToolBarModel != null) {
                    mWebView.callHandler("appCallWebInJs", JSON.toJSONString(new AppJsModel("webview_right_button")), null);
                }
            } else {
                // second right button opens the sub-button menu
                if (mToolBarModel != null) {
                    if (mToolBarModel.getSubBtns() != null && mToolBarModel.getSubBtns().size() > 0) {
                        if (mMenuPopWin == null) {
                            mMenuPopWin = MenuPopWin.newInstance(getActivity(), mToolBarModel.getSubBtns());
                            // i is the tapped item's index, sent back in the model so the page can
                            // tell which sub-button was chosen.
                            mMenuPopWin.setOnItemClickListener(i -> {
                                AppJsModel appJsModel = new AppJsModel("webview_set_button");
                                appJsModel.setIndex(i);
                                mWebView.callHandler("appCallWebInJs", JSON.toJSONString(appJsModel), null);
                            });
                        }
                        // The anchor follows the form the button took: text when the config had
                        // only a title, image when it had img.
                        if (view instanceof TextView) {
                            mMenuPopWin.showAsDropDown(mToolbar.getRightTv1());
                        } else {
                            mMenuPopWin.showAsDropDown(mToolbar.getRightIv1());
                        }
                    }
                }
            }
        });
        // The instance is kept so that onDestroyView removes the same listener it added here.
        mTabService.addTabListener(mTabListener = new TabListener() {
            @Override
            public void tabClick(String tabTag) {
                // mWebView is null after onDestroyView, and the tab tag from the base fragment may
                // be empty; either case skips the scroll.
                if (TextUtils.isEmpty(mainTabTag) || mWebView == null) return;
                if (mainTabTag.equals(tabTag)) {
                    // scroll the page back to the top when its tab is clicked again
                    mWebView.evaluateJavascript("window.scrollTo({ top: 0, behavior: \"smooth\" })", null);
                }
            }

            @Override
            public void tabScroll(String tab, boolean down, int scroll) {
                // scroll reports go to the tab bar; this page sends its own (tab_status)
            }
        });
    }

    @Override
    public String getMainTabTag() {
        return mainTabTag;
    }

    /**
     * Returns true for every URL that reaches it, so the web view never loads one of them by
     * itself; the URL is only logged.
     */
    @Override
    public boolean shouldOverrideUrlLoading(BridgeWebView view, String url) {
        AppLogger.tag("WebView").debug("shouldOverrideUrlLoading url=%s", url);
        return true;
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        switch (event.getCode()) {
            case 10001:
                // Reloads the URL from the extra, not the current page URL, so any in-page
                // navigation is dropped.
                if (mExtra != null && !TextUtils.isEmpty(mExtra.getUrl())) {
                    mWebView.loadUrl(mExtra.getUrl());
                }
                break;
            case 10023:
                // The event data must be an AppJsModel or the cast throws. It is forwarded only
                // when its pos equals this page's tab tag.
                AppJsModel appJsModel = (AppJsModel) event.getData();
                if (!TextUtils.isEmpty(mainTabTag) && appJsModel != null && mainTabTag.equals(appJsModel.getPos())) {
                    mWebView.callHandler("appCallWebInJs", JSON.toJSONString(appJsModel), null);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the web view lets tabClick's null check see that the page is gone; the skeleton
        // screen reference is dropped with it.
        if (mWebView != null) {
            mWebView.release();
            mWebView = null;
            mSkeletonScreen = null;
        }
        // Removed before the base teardown so the tab service holds no listener for this dead
        // view.
        mTabService.removeTabListener(mTabListener);
        super.onDestroyView();
    }

    @Override
    protected void lazyLoadDataSafe() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // After load, the first visibility change, whether hiding or showing, delivers the pending
        // model. It is marked used first, so onWebViewFinished will not send it again.
        if (webViewLoadFinished) {
            if (mAppJsModel != null && !mAppJsModel.isUsed()) {
                mAppJsModel.setUsed(true);
                mWebView.callHandler("appCallWebInJs", JSON.toJSONString(mAppJsModel), null);
            }
        }

        if (!hidden) {
            if (webViewLoadFinished) {
                // Becoming visible again after load removes the skeleton 500 ms later.
                mWebView.postDelayed(this::hideSkeletonScreen, 500);
            }
        }
    }

    @Override
    protected void reloadDataSafe() {
        // The error flag is cleared before reloading; onPageStart clears it again when the new
        // load begins.
        mLoadError = false;
        mWebView.reload();
    }

    @Override
    public int getSkeletonLayoutId() {
        if (mExtra != null) {
            // Without an extra, 0 is returned as the skeleton layout id.
            return mExtra.getSkeletonLayoutId();
        }
        return 0;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        AppLogger.tag(TAG).debug("onProgressChanged=%d", newProgress);
        // Only 100 ends loading; for example, 80 is just logged. It also completes the
        // pull-to-refresh in the base fragment's mRefreshLayout.
        if (newProgress == 100) {
            showContentView();
            mRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onPageError() {
        mLoadError = true;
    }

    @Override
    public void onPageStart(EbizWebView webView, String url) {
        AppLogger.tag(TAG).debug("webview-track start delay @url [%s]", webView.getUrl());
        mLoadError = false;
    }

    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // webViewLoadFinished gates onHiddenChanged, which must not touch the page before the
        // first load ends.
        webViewLoadFinished = true;
        // Posted to run after the current work on the view. A hidden fragment keeps its skeleton
        // until onHiddenChanged shows it, and isUsed ensures the pending model goes to the page at
        // most once.
        webView.post(() -> {
            if (!isHidden()) {
                hideSkeletonScreen();
            }
            if (mAppJsModel == null || mAppJsModel.isUsed()) return;
            mAppJsModel.setUsed(true);
            mWebView.callHandler("appCallWebInJs", JSON.toJSONString(mAppJsModel), null);
        });
    }

    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            // skip titles that are only part of the page url
            if (!mWebView.getUrl().contains(title)) {
                mToolbar.setTitleText(title);
            }
        }
    }


    // handlers the page calls through the JS bridge
    private void registerHandler() {
        // Fills the index-0 right slot. img wins over title, and a config with neither only
        // replaces mToolBarModel.
        mWebView.registerHandler("webview_right_button", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", s);
            if (TextUtils.isEmpty(s)) return;
            try {
                mToolBarModel = JSON.parseObject(s, ToolBarModel.class);
                if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                    ImageView imageView = mToolbar.getRightIv0();
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(getContext(), imageView, mToolBarModel.getImg());
                } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                    TextView textView = mToolbar.getRightTv0();
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(mToolBarModel.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Hides and blanks both index-0 right views; mToolBarModel is not reset.
        mWebView.registerHandler("webview_right_button_clear", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", s);
            ImageView imageView = mToolbar.getRightIv0();
            imageView.setBackgroundResource(0);
            imageView.setVisibility(View.GONE);

            TextView textView = mToolbar.getRightTv0();
            textView.setText("");
            textView.setVisibility(View.GONE);
        });
        // Parses like webview_right_button but fills the index-1 slot. It shares mToolBarModel, so
        // the menu and click checks read the last config sent by either handler.
        mWebView.registerHandler("webview_set_button", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---WEBVIEW_SET_BUTTON--->data=%s", s);
            if (TextUtils.isEmpty(s)) return;
            try {
                mToolBarModel = JSON.parseObject(s, ToolBarModel.class);
                if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                    ImageView imageView = mToolbar.getRightIv1();
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(getContext(), imageView, mToolBarModel.getImg());
                } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                    TextView textView = mToolbar.getRightTv1();
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(mToolBarModel.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mWebView.registerHandler("webview_set_button_clear", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---WEBVIEW_SET_BUTTON_CLEAR--->data=%s", s);
            ImageView imageView = mToolbar.getRightIv1();
            imageView.setBackgroundResource(0);
            imageView.setVisibility(View.GONE);

            TextView textView = mToolbar.getRightTv1();
            textView.setText("");
            textView.setVisibility(View.GONE);
        });
        // img replaces the back icon's image; otherwise a title swaps the icon for a text button
        // that reports clicks to the page; with neither, the default back icon returns.
        mWebView.registerHandler("webview_left_button", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---WEBVIEW_LEFT_BUTTON--->data=%s", s);
            if (TextUtils.isEmpty(s)) return;
            JSONObject jsonObject = JSON.parseObject(s);
            String img = jsonObject.getString("img");
            String title = jsonObject.getString("title");
            String intercept = jsonObject.getString("intercept");
            if (!TextUtils.isEmpty(img)) {
                mToolbar.getBackIv().setVisibility(View.VISIBLE);

                mToolbar.getLeftTv().setVisibility(View.GONE);

                ImageLoader2.loadImage(getContext(), mToolbar.getBackIv(), img);
            } else if (!TextUtils.isEmpty(title)) {
                // INVISIBLE hides the back icon but keeps its space in the layout.
                mToolbar.getBackIv().setVisibility(View.INVISIBLE);

                TextView textView = mToolbar.getLeftTv();
                textView.setVisibility(View.VISIBLE);
                textView.setText(title);
                textView.setOnClickListener(view -> {
                    mWebView.callHandler("appCallWebInJs", JSON.toJSONString(
                            new AppJsModel("webview_left_button")), null);
                });
            } else {
                // restore the default back icon
                mToolbar.getBackIv().setVisibility(View.VISIBLE);
                mToolbar.getLeftTv().setVisibility(View.GONE);
                mToolbar.setBackIvResource(R.mipmap.common_tool_bar_icon_back);
            }
        });
        mWebView.registerHandler("navigation_color", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---NAVIGATION_COLOR--->data=%s", s);
            if (TextUtils.isEmpty(s)) return;
            // Kept apart from the stored toolbar config, which right button clicks read.
            ToolBarModel colorModel = JSON.parseObject(s, ToolBarModel.class);
            // Each color is applied only when ColorUtils accepts it, which guards
            // Color.parseColor, since it throws on strings it cannot parse.
            if (ColorUtils.isValidColor(colorModel.getBar_color())) {
                mToolbar.setBackgroundColor(Color.parseColor(colorModel.getBar_color()));
            }
            if (ColorUtils.isValidColor(colorModel.getTitle_color())) {
                mToolbar.getTitleTv().setTextColor(Color.parseColor(colorModel.getTitle_color()));
            }
        });
        mWebView.registerHandler("goBack", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---GO_BACK--->data=%s", s);
            // With shouldBackToFirst, it finishes everything above the activity just above
            // MainActivity and returns, so the JSON data is ignored.
            if (mExtra.shouldBackToFirst()) {
                List<Activity> activities = ActivityUtils.getActivityList();
                // utilcode lists the top activity first; the indices here count from the bottom
                Collections.reverse(activities);
                for (int i = 0; i < activities.size(); i++) {
                    if ("MainActivity".equals(activities.get(i).getClass().getSimpleName())) {
                        ActivityUtils.finishToActivity(activities.get(i + 1), false);
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(s)) return;
            JSONObject jsonObject = JSON.parseObject(s);

            String refresh = jsonObject.getString("refresh");
            String index = jsonObject.getString("index");
            // index defaults to -1 when missing or not an integer, and Math.abs makes "-3" act
            // like "3". For example, index "3" with 5 activities gives finishCount = min(2, 4) =
            // 2, which finishes list positions 3 and 2. The current activity then finishes below,
            // three in all. An index of 0 or 1 finishes only the current one.
            int activityIndex = -1;
            if (!TextUtils.isEmpty(index)) {
                try {
                    activityIndex = Integer.parseInt(index.trim());
                } catch (NumberFormatException e) {
                    activityIndex = -1;
                }
            }
            activityIndex = Math.abs(activityIndex);
            List<Activity> activities = ActivityUtils.getActivityList();
            Collections.reverse(activities);
            // finish the extra activities below the current one
            int activitySize = activities.size();
            if (activityIndex > 1) {
                int finishCount = Math.min(activityIndex - 1, activitySize - 1);
                for (int i = 1; i <= finishCount; i++) {
                    Activity activity = activities.get(activitySize - 1 - i);
                    activities.remove(activitySize - 1 - i);
                    activity.finish();
                }
            }
            // When refresh is "1", event 10014 carries the whole JSON object and is posted before
            // the current activity finishes.
            if ("1".equals(refresh)) {
                EventBusManager.getInstance().post(new EventMessage(10014, jsonObject));
            }

            if (getActivity() != null) {
                getActivity().finish();
            }

        });
        mWebView.registerHandler("contactList", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---CONTACT_LIST--->data=%s", s);
            // The data is ignored; it only opens the system contacts through RouteManager.
            RouteManager.getInstance().navigationSystemContacts(getActivity());
        });
        mWebView.registerHandler("callSystem", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---CALl_SYSTEM--->data=%s", s);
            if (TextUtils.isEmpty(s)) return;
            JSONObject jsonObject = JSON.parseObject(s);
            String system = jsonObject.getString("system");
            String number = jsonObject.getString("number");
            if (TextUtils.isEmpty(number)) return;
            // Only "tel" and "sms" act; any other system value, or a missing number, does nothing.
            if ("tel".equals(system)) {
                RouteManager.getInstance().navigationCallPhone(getActivity(), number);
            } else if ("sms".equals(system)) {
                RouteManager.getInstance().navigationSendSms(getActivity(), number);
            }

        });
        mWebView.registerHandler("navigation", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---NAVIGATION--->data=%s", s);
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s)) return;
            JSONObject jsonObject = JSON.parseObject(s);

            String hiddenLeft = jsonObject.getString("hiddenLeft");
            String hiddenRight = jsonObject.getString("hiddenRight");
            String title = jsonObject.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mToolbar.setTitleText(title);
            }
            // "1" hides a button and any other value, including an absent key, shows it, so each
            // call sets both.
            mToolbar.setBackIvVisibility(!"1".equals(hiddenLeft));

            mToolbar.setRightBtnVisibility(!"1".equals(hiddenRight));
        });

        mWebView.registerHandler("tab_status", (s, callBackFunction) -> {
            AppLogger.debug("WebView----registerHandler---TAB_STATUS--->data=%s", s);
            if (TextUtils.isEmpty(s)) return;

            JSONObject jsonObject = JSON.parseObject(s);
            // showTop "0" is reported as down and any other value as up, always with scroll 0, for
            // this page's tab tag.
            mTabService.tabScroll(mainTabTag, "0".equals(jsonObject.getString("showTop")), 0);
        });
    }

    /**
     * Set by onWebViewFinished and never cleared, so it stays true across reloads.
     */
    private boolean webViewLoadFinished = false;
}
