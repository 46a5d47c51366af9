/*
 * Declares Retrofit GET calls that take their full URL per call through @Url and send the property
 * code as a query parameter. The launch and tab calls also send the app version and config
 * version. Each call returns an RxJava Observable of an HttpResult wrapper, so nothing is sent
 * until that Observable is subscribed.
 */
package com.cytelor.life.splash.mvp.model.remote;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.splash.mvp.model.entity.ContentResp;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateConfig;
import com.cytelor.life.splash.mvp.model.entity.TabBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SplashApi {

    @GET
    Observable<HttpResult<ContentResp>> fetchContent(@Url String url, @Query("propertyCode") String propertyCode);

    /**
     * The body is read as an HttpResult of AppUpdateConfig, the same type SplashPresenter receives
     * from its launch config load.
     */
    @GET
    Observable<HttpResult<AppUpdateConfig>> fetchLaunchConfig(@Url String url, @Query("propertyCode") String propertyCode,
                                                           @Query("appVersion") String appVersion,
                                                           @Query("configVersion") String configVersion);

    @GET
    Observable<HttpResult<TabBean>> fetchTabs(@Url String url, @Query("propertyCode") String propertyCode,
                                              @Query("appVersion") String appVersion,
                                              @Query("configVersion") String configVersion);
}
