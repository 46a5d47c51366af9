/*
 * Checks the stored user token against the server, refreshes it when needed, and reports the
 * result through an optional RequestCallback. With no network, checkToken answers from the local
 * token alone. Otherwise it calls the check API, and an error or a mismatch between the returned
 * and stored token hands control to refreshToken. refreshToken sends the stored refresh token and,
 * on result "0", saves the new token and then reports success; every other outcome reports
 * failure. Both requests go through RequestUtils.applySchedulers with the activity cast to IView,
 * so the activity must implement IView.
 */
package com.cytelor.life.commonsdk.core;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.model.TokenResp;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.login.service.RequestCallback;
import com.cytelor.life.commonservice.login.service.UserInfoService;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import timber.log.Timber;

public class TokenManager
{

    /**
     * 校验Token是否有效
     */
    public static void checkToken(FragmentActivity activity, RequestCallback callback) {

        // Fetched once and used both for the offline answer and for the comparison in onNext.
        UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();

        // Offline, the token is not verified: a non-empty stored token is reported as success, an
        // empty one as failure, and no request is made.
        if (!NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(userInfoService.getToken())) {
                // callback may be null; every report in this class checks it before calling.
                if (callback != null) {
                    callback.onFailure(new NullPointerException("No Network!! Token is null!"));
                }

            } else {
                if (callback != null) {
                    callback.onSuccess(userInfoService.getToken());
                }

            }

            // Returning here keeps the offline path from also starting the network check.
            return;
        }

        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(BaseApplication.getContext());

        // The check endpoint comes from the app config service, and the currently stored token is
        // sent to it.
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .checkToken(appConfigService.getApiConfig().getCheckTokenApi(), userInfoService.getToken())
                .compose(RequestUtils.applySchedulers(((IView) activity)))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the shared rxErrorHandler first, so a
                        // failed check is both handled and followed by a refresh.
                        super.onError(t);
                        refreshToken(activity, callback);
                    }

                    @Override
                    public void onNext(TokenResp value) {
                        // Success needs a non-empty returned token that equals the stored one; a
                        // reply carrying any other token goes to refreshToken instead.
                        if (!TextUtils.isEmpty(value.getToken()) && userInfoService.getToken().equals(value.getToken())) {
                            if (callback != null) {
                                callback.onSuccess(value.getToken());
                            }

                        } else {
                            refreshToken(activity, callback);
                        }
                    }
                });
    }

    /**
     * 重新刷新Token
     */
    public static void refreshToken(FragmentActivity activity, RequestCallback callback) {
        // This can be called directly as well as from checkToken; it uses only the stored refresh
        // token, not the current token.
        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(BaseApplication.getContext());

        appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .refreshToken(appConfigService.getApiConfig().getRefreshTokenApi(), userInfoService.getRefreshToken(), "app", "gh")
                .compose(RequestUtils.applySchedulers(((IView) activity)))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(TokenResp value) {
                        // Only result "0" counts as success; "1", "2" and any other value all end
                        // in the same failure report.
                        switch (value.getResult()) {
                            case "0"://有效
                                String token = value.getToken();
                                Timber.d("Token refresh 成功");
                                // The token is saved before the callback runs, so code in
                                // onSuccess that reads it from UserInfoService already sees the
                                // new value.
                                userInfoService.saveToken(token);
                                if (callback != null) {
                                    callback.onSuccess(token);
                                }
                                break;
                            case "1":
                                Timber.d("Token refresh 失效");
                                if (callback != null) {
                                    callback.onFailure(new NullPointerException("refreshToken is Invalid!"));
                                }
                                break;
                            case "2":
                                Timber.d("Token refresh 失效");
                                if (callback != null) {
                                    callback.onFailure(new NullPointerException("refreshToken is Invalid!"));
                                }
                                break;
                            default:
                                Timber.d("Token refresh 失效");
                                if (callback != null) {
                                    callback.onFailure(new NullPointerException("refreshToken is Invalid!"));
                                }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A request error goes to the shared error handler and is then passed to
                        // the callback unchanged; no retry follows.
                        super.onError(t);
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }

                });

    }

}
