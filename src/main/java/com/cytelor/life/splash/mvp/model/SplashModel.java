/*
 * Supplies the splash data calls over the network. Each method fetches the SplashApi Retrofit
 * service from the repository manager and forwards its arguments with a fixed request tag. Tab and
 * launch requests also send the app's version code as text.
 */
package com.cytelor.life.splash.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.splash.BuildConfig;
import com.cytelor.life.splash.api.SplashApiService;
import com.cytelor.life.splash.mvp.model.entity.ContentResp;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateConfig;
import com.cytelor.life.splash.mvp.model.entity.TabBean;
import com.cytelor.life.splash.mvp.model.remote.SplashApi;

import io.reactivex.Observable;

public class SplashModel extends CommonModel implements SplashApiService {
    public SplashModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<TabBean>> getTabConfig(String deviceSN, String tabVersion) {
        // Example: getTabConfig("SN1", "5") calls fetchTabs("SN1", "tabConfig", "30000", "5"),
        // since VERSION_CODE 30000 becomes the string "30000".
        return mRepositoryManager.obtainRetrofitService(SplashApi.class)
                .fetchTabs(deviceSN, "tabConfig", String.valueOf(BuildConfig.VERSION_CODE), tabVersion);
    }

    @Override
    public Observable<HttpResult<AppUpdateConfig>> getLaunchConfig(String deviceSN, String launchVersion) {
        return mRepositoryManager.obtainRetrofitService(SplashApi.class)
                .fetchLaunchConfig(deviceSN, "appLoading", String.valueOf(BuildConfig.VERSION_CODE), launchVersion);
    }

    @Override
    public Observable<HttpResult<ContentResp>> getTerms(String name) {
        // Only the name and the fixed tag "terms" are sent, with no version code.
        return mRepositoryManager.obtainRetrofitService(SplashApi.class).fetchContent(name, "terms");
    }
}
