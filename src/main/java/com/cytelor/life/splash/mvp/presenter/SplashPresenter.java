/*
 * Drives the splash screen's network work: user info, privacy text, launch config and tab config,
 * each fetched through the SplashApiService model and run on RequestUtils schedulers tied to the
 * view. Results are either handed to SplashView or written to local stores such as DeviceUtils,
 * LocalConfigStore, TabConfigStore and the EnvironmentService. Every request uses URLs from the
 * ApiConfig read in the constructor. Every subscriber sends errors to the injected RxErrorHandler,
 * which SplashPresenterMembersInjector sets after construction.
 */
package com.cytelor.life.splash.mvp.presenter;

import android.text.TextUtils;

import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.JsonObject;
import com.cytelor.life.commonsdk.core.LocalConfigStore;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.launch.SplashBean;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.appparameter.bean.Environment;
import com.cytelor.life.commonservice.appparameter.service.EnvironmentService;
import com.cytelor.life.splash.api.SplashApiService;
import com.cytelor.life.splash.api.SplashView;
import com.cytelor.life.splash.mvp.model.entity.ContentResp;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateConfig;
import com.cytelor.life.splash.mvp.model.entity.PrivacyResp;
import com.cytelor.life.splash.mvp.model.entity.TabBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashPresenter extends BasePresenter<SplashApiService, SplashView> {

    /**
     * Package-visible so SplashPresenterMembersInjector can assign it. It is null until injection
     * and again after onDestroy.
     */
    RxErrorHandler errorHandler;

    private ApiConfig apiConfig;

    public SplashPresenter(SplashApiService model, SplashView rootView) {
        super(model, rootView);
        // Read once here, so RouteManager's app config service must be available before the
        // presenter is built.
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    public void loadUserInfo(String token) {
        // The token is sent with fixed system and type values, as a JSON string rather than an
        // object.
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty("system", "gh");
        params.addProperty("type", "app");
        mModel.getUserInfo(apiConfig.getMineApi(), params.toString())
                .compose(RequestUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
                    @Override
                    public void onNext(MineBean mineBean) {
                        // A null result is dropped, and the view gets no call.
                        if (mineBean != null) {
                            mRootView.showUserInfo(mineBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                    }
                });
    }

    public void loadPrivacy() {
        mModel.getTerms(apiConfig.getAppConfigApi())
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ContentResp>(errorHandler) {
                    @Override
                    public void onNext(ContentResp resp) {
                        // getData never returns null, so the view sees null here only when the
                        // whole response is null.
                        PrivacyResp privacyResp = resp != null ? resp.getData() : null;
                        mRootView.showPrivacy(privacyResp);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                        // Failures also end in showPrivacy(null), so the view handles a missing
                        // response and a failed request through one call.
                        mRootView.showPrivacy(null);
                    }
                });
    }

    public void loadLaunchConfig() {
        final EnvironmentService environmentService = RouteManager.getInstance().getEnvironmentService();
        mModel.getLaunchConfig(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppUpdateConfig>(errorHandler) {
                    @Override
                    public void onNext(AppUpdateConfig launchConfig) {
                        // A missing payload goes to showError with a null Throwable, the same
                        // method used for request failures.
                        if (launchConfig == null || launchConfig.getData() == null) {
                            mRootView.showError(null);
                            return;
                        }
                        // These values are persisted before showSplash, so they are already stored
                        // when the view reacts.
                        DeviceUtils.saveOpenWxLogin(launchConfig.getData().getOpenWxLogin());
                        DeviceUtils.savePrivacyUrl(launchConfig.getData().getPrivacyUrl());
                        //保存配置信息  基础配置,首页icon
                        LocalConfigStore.saveSplashConfig(launchConfig.getData());
                        LocalConfigStore.saveHomeIcons(launchConfig.getData().getHomeIcons());
                        SplashBean splashBean = launchConfig.getData();
                        if (splashBean != null) {
                            // The environment is replaced only when show, pre and prd are all
                            // non-empty. If any one is empty, the current environment is left as
                            // it was.
                            if (!TextUtils.isEmpty(splashBean.getShow())
                                    && !TextUtils.isEmpty(splashBean.getPreEnvironment())
                                    && !TextUtils.isEmpty(splashBean.getPrdEnvironment())) {
                                Environment environment = new Environment();
                                environment.setShow(launchConfig.getData().getShow());
                                environment.setPre(launchConfig.getData().getPreEnvironment());
                                environment.setPrd(launchConfig.getData().getPrdEnvironment());
                                environmentService.setEnvironment(environment);
                            }
                            // showSplash runs whether or not the environment was updated.
                            mRootView.showSplash(splashBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike the other loads, this one skips RequestUtils.handleError and
                        // passes the Throwable straight to the view.
                        mRootView.showError(t);
                    }
                });
    }


    public void loadTabs() {
        mModel.getTabConfig(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TabBean>(errorHandler) {
                    @Override
                    public void onNext(TabBean resp) {
                        // An empty response leaves the stored TabConfig unchanged, and the view is
                        // never told about tabs in either outcome.
                        if (resp == null || resp.getData() == null) {
                            return;
                        }

                        //保存配置信息
                        TabConfigStore.saveTabConfig(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reach only the RxErrorHandler, through the superclass.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any load started after this point passes a null handler to ErrorHandleSubscriber.
        this.errorHandler = null;
    }
}
