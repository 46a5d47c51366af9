package com.cytelor.life.home.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.home.R;
import com.cytelor.life.home.mvp.model.entity.SearchBean;
import com.cytelor.life.home.mvp.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page's history: the keywords searched, newest first and each once, kept for the
 * page's search url.
 */
public class SearchPresenter {

    private static final String SEARCH_HISTORY = "search_history_";

    private final Context context;
    private final String key;

    public SearchPresenter(SearchActivity activity, String searchUrl) {
        this.context = activity.getApplicationContext();
        this.key = SEARCH_HISTORY + searchUrl;
    }

    /**
     * The head row (a tap on it clears the history), then the keywords; empty without history.
     */
    public List<SearchBean> getHistory() {
        List<SearchBean> history = new ArrayList<>();
        List<String> keywords = keywords();
        if (!keywords.isEmpty()) {
            history.add(new SearchBean(true, context.getString(R.string.home_search_history)));
        }
        for (String keyword : keywords) {
            history.add(new SearchBean(false, keyword));
        }
        return history;
    }

    public void saveHistory(String keyword) {
        List<String> keywords = keywords();
        keywords.remove(keyword);
        keywords.add(0, keyword);
        PreferenceHelper.putString(context, key, JSON.toJSONString(keywords));
    }

    public void clearHistory() {
        PreferenceHelper.putString(context, key, "[]");
    }

    private List<String> keywords() {
        return JSON.parseArray(PreferenceHelper.getString(context, key, "[]"), String.class);
    }
}
