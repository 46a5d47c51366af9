/*
 * Search screen with two keyword lists (history and hot), whose results appear in a web view
 * loaded from the route's URL plus the encoded keyword. initView creates the adapters and the web
 * client, and initDataSafe then fills the lists and either focuses the input or searches at once,
 * so initView must run first. searchKeyword is shared state: the text watcher, item clicks and the
 * clear button set it, and doSearch reads it. searchMode records whether results are showing, and
 * handleBack uses it to choose between going back to the lists and finishing.
 */
package com.cytelor.life.home.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.di.component.AppComponent;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.utils.InputFilterUtils;
import com.cytelor.life.commonsdk.utils.InputMethodUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.home.R;
import com.cytelor.life.home.R2;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.mvp.model.entity.SearchBean;
import com.cytelor.life.home.mvp.presenter.SearchPresenter;
import com.cytelor.life.home.mvp.ui.adapter.SearchAdapter;

import logging.core.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/home/SearchActivity")
public class SearchActivity extends EbizBaseActivity implements IWebViewPage {

    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.web_view)
    EbizWebView mEbizWebView;
    @BindView(R2.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R2.id.rv_hot_lab)
    RecyclerView mHotRvSearch;
    private SearchAdapter historyAdapter;
    /**
     * Refreshed by changing this list in place and calling notifyDataSetChanged; the field is
     * reassigned only in onDestroy.
     */
    private List<SearchBean> historyList = new ArrayList<>();
    private SearchAdapter hotAdapter;
    private List<SearchBean> hotList = new ArrayList<>();
    private SearchPresenter presenter;
    /**
     * True from a successful doSearch until handleBack returns to the lists.
     */
    private boolean searchMode = false;
    private String searchKeyword;
    private String searchUrl;
    @Autowired(name = "extra")
    RouteExtraModel routeExtra;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_search;
    }

    /**
     * Returns a head row followed by one row per comma-separated entry, each cut to at most 8
     * characters. For example, "tea,watermelon juice" gives head, "tea", "watermel". A null
     * hotText gives only the head, and "" gives the head plus one empty row, because splitting ""
     * yields one empty element. Trailing empty entries, as in "a,b,", are dropped by split.
     */
    private List<SearchBean> buildHotList(String hotText) {
        List<SearchBean> hotList = new ArrayList<>();
        hotList.add(new SearchBean(true, getContext().getResources().getString(R.string.home_search_hot)));
        if (hotText != null) {
            List<String> hotTextList = Arrays.asList(hotText.split(","));
            for (String searchStr : hotTextList) {
                if (searchStr.length() > 8) {
                    searchStr = searchStr.substring(0, 8);
                }
                hotList.add(new SearchBean(false, searchStr));
            }
        }

        return hotList;
    }

    @Override
    protected void initDataSafe() {
        // Dereferences routeExtra directly, so a routeExtra that was never injected throws here.
        searchKeyword = routeExtra.getKeyword();
        searchUrl = routeExtra.getUrl();
        String defaultHint = routeExtra.getDefaultHint();
        AppLogger.tag(TAG).log("DefaultHint=%s|SearchStr=%s|SearchStr=%s", defaultHint, searchKeyword, searchUrl);
        presenter = new SearchPresenter(SearchActivity.this, searchUrl);

        //history
        historyList.addAll(presenter.getHistory());
        historyAdapter.notifyDataSetChanged();

        //hot
        JSONObject jsonObject = JSON.parseObject(HomeCache.getHomeData());
        // A null parse result or a missing "hotText" key leaves hotText null, which reduces the
        // hot list to its head row.
        Object hotValue = jsonObject == null ? null : jsonObject.get("hotText");
        String hotText = hotValue == null ? null : hotValue.toString();
        hotList.addAll(buildHotList(hotText));
        hotAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(defaultHint)) {
            mEtSearch.setHint(defaultHint);
        }

        if (TextUtils.isEmpty(searchKeyword)) {
            mEtSearch.setFocusable(true);
            // Runs after 500 ms, by which time the views may already be unbound and mEtSearch
            // null; the null check covers that case.
            mEtSearch.postDelayed(() -> {
                if (mEtSearch == null) {
                    return;
                }
                mEtSearch.requestFocus();
                InputMethodUtils.showSoftInput(getContext(), mEtSearch);
            }, 500);
        } else {
            // A keyword passed by the route starts the search at once instead of opening the
            // keyboard.
            doSearch();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Focus shows the clear icon and the search button; losing focus only hides the icon, with
        // INVISIBLE keeping its space. The search button stays hidden after doSearch until the
        // field is focused again.
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            AppLogger.tag(TAG).log("EtSearch FocusChange hasFocus=%s", hasFocus);
            if (mIvClear != null) {
                mIvClear.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
            if (hasFocus && mTvSearch != null) {
                mTvSearch.setVisibility(View.VISIBLE);
            }
        });

        //搜索
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; any other action falls through to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }

            return false;
        });

        //历史搜索item点击
        historyAdapter.setOnItemClickListener((DefaultAdapter.OnItemClickListener<SearchBean>) (view, viewType, data, position) -> {
            // Head rows carry a title rather than a keyword, so clicking them does not search.
            if (data.isHead()) {
                return;
            }
            searchKeyword = data.getContent();
            AppLogger.tag(TAG).log("OnItemClickListener mSearchStr=%s", searchKeyword);
            doSearch();
        });

        //热门搜索item点击
        hotAdapter.setOnItemClickListener((DefaultAdapter.OnItemClickListener<SearchBean>) (view, viewType, data, position) -> {
            if (data.isHead()) {
                return;
            }
            searchKeyword = data.getContent();
            AppLogger.tag(TAG).log("OnItemClickListener mSearchStr=%s", searchKeyword);
            doSearch();
        });

        //Head Click
        historyAdapter.setOnClickListener(view -> {
            // Reloads from the presenter after clearing, so the list shows whatever history the
            // presenter still reports rather than simply being empty.
            presenter.clearHistory();
            historyList.clear();
            historyList.addAll(presenter.getHistory());
            historyAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView() {
        //StatusBar
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, true);
        super.initView();

        //历史搜索
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // NOWRAP keeps each list on a single flex row.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        mRvSearch.setLayoutManager(layoutManager);
        historyAdapter = new SearchAdapter(historyList);
        historyAdapter.setHeadLayout(R.layout.home_recycle_item_search_head);
        mRvSearch.setAdapter(historyAdapter);

        //热门搜索
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.NOWRAP);
        mHotRvSearch.setLayoutManager(layoutManager1);
        hotAdapter = new SearchAdapter(hotList);
        mHotRvSearch.setAdapter(hotAdapter);
        hotAdapter.setHeadLayout(R.layout.home_item_hot_head);

        EbizWebChromeClient mChromeClient = new EbizWebChromeClient(this);
        mEbizWebView.initWebClient(this, mChromeClient);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    private void handleBack() {
        // doSearch saved the keyword to history, so reloading here shows the new entry when the
        // lists reappear.
        if (searchMode) {
            historyList.clear();
            historyList.addAll(presenter.getHistory());
            historyAdapter.notifyDataSetChanged();
            searchMode = false;
            mEbizWebView.setVisibility(View.GONE);
            mRvSearch.setVisibility(View.VISIBLE);
            mHotRvSearch.setVisibility(View.VISIBLE);
        } else {
            // Hides the keyboard before finishing, because the activity closes with the input
            // possibly still focused.
            InputMethodUtils.hideSoftInput(this, getWindow().getDecorView());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Switches to result mode: lists hidden, web view shown, searchMode set for handleBack. An
     * empty keyword searches nothing.
     */
    private void doSearch() {
        AppLogger.tag(TAG).log("search() mSearchStr=%s", searchKeyword);
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        // Clearing focus fires the focus listener, which hides the clear icon.
        mEtSearch.clearFocus();
        // setText fires the text watcher, which resets searchKeyword to the trimmed field text.
        // From here on it has no surrounding spaces, even for history or hot clicks.
        mEtSearch.setText(searchKeyword);
        InputMethodUtils.hideSoftInput(this, getWindow().getDecorView());
        mTvSearch.setVisibility(View.GONE);
        searchMode = true;
        mRvSearch.setVisibility(View.GONE);
        mHotRvSearch.setVisibility(View.GONE);
        mEbizWebView.setVisibility(View.VISIBLE);
        // Saved before loading, so the keyword is in history even if the page fails.
        presenter.saveHistory(searchKeyword);

        //加载Web
        String url = searchUrl + InputFilterUtils.encodeParam(searchKeyword);
        mEbizWebView.loadUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(BridgeWebView view, String url) {
        return IWebViewPage.super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Page-finished events are ignored; the other web callbacks keep the interface defaults.
     */
    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {

    }

    @Override
    public void onPageStart(EbizWebView webView, String url) {
        IWebViewPage.super.onPageStart(webView, url);
    }

    @Override
    public void onProgressChanged(int progress) {
        IWebViewPage.super.onProgressChanged(progress);
    }

    @Override
    public void setTitle(String title) {
        IWebViewPage.super.setTitle(title);
    }

    @Override
    public void onPageError() {
        IWebViewPage.super.onPageError();
    }

    @Override
    public String getMainTabTag() {
        return IWebViewPage.super.getMainTabTag();
    }

    @OnTextChanged(R2.id.et_search)
    void onSearchTextChanged() {
        // Stores the trimmed text, so a field holding only spaces makes doSearch return without
        // searching.
        searchKeyword = mEtSearch.getText().toString().trim();
    }

    @OnClick(R2.id.iv_clear)
    void onIvClearClicked() {
        // Setting empty text also fires the watcher; searchKeyword ends up "" either way, and
        // doSearch then does nothing until text is typed.
        mEtSearch.setText("");
        searchKeyword = "";
    }

    @OnClick(R2.id.tv_search)
    void onSearchClicked() {
        doSearch();
    }

    @OnClick(R2.id.iv_search_back)
    void onIvBackClicked() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        if (mEbizWebView != null) {
            // Releases the web view before super.onDestroy, while the view reference is still set.
            mEbizWebView.release();
        }
        if (historyList != null) {
            historyList.clear();
            historyList = null;
        }
        if (historyAdapter != null) {
            historyAdapter = null;
        }
        if (hotAdapter != null) {
            hotAdapter = null;
        }
        if (presenter != null) {
            presenter = null;
        }

        if (routeExtra != null) {
            routeExtra = null;
        }

        super.onDestroy();
    }
}
