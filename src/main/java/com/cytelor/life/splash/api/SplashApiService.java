/*
 * Declares the splash data calls on top of the file-download contract it extends: tab and launch
 * configuration per device serial and version, user info per user id and token, and terms content
 * by name. Each call returns an RxJava Observable of an HttpResult wrapper.
 */
package com.cytelor.life.splash.api;

import com.cytelor.life.commonsdk.base.FileDownloadView;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.splash.mvp.model.entity.ContentResp;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateConfig;
import com.cytelor.life.splash.mvp.model.entity.TabBean;

import io.reactivex.Observable;

public interface SplashApiService extends FileDownloadView {
    Observable<HttpResult<TabBean>> getTabConfig(String deviceSN, String tabVersion);

    Observable<HttpResult<AppUpdateConfig>> getLaunchConfig(String deviceSN, String launchVersion);

    Observable<HttpResult<MineBean>> getUserInfo(String userId, String accessToken);

    Observable<HttpResult<ContentResp>> getTerms(String name);


}
