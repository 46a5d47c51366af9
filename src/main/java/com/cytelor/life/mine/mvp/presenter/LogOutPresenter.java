/*
 * Reads the logout URL and the current token from RouteManager's services at call time, sends them
 * through the model, and on a successful reply calls the view's onLogOutSuccess.
 */
package com.cytelor.life.mine.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.mine.contract.LogOutModelApi;
import com.cytelor.life.mine.contract.LogOutView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Logs the stored token out on the server (logoutApi).
 */
public class LogOutPresenter extends BasePresenter<LogOutModelApi, LogOutView> {

    private final RxErrorHandler errorHandler;

    public LogOutPresenter(LogOutModelApi model, LogOutView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    public void logOut() {
        // Both values are fetched on each call, so a token changed since the screen opened is the
        // one sent.
        String url = RouteManager.getInstance().getAppConfigService().getApiConfig().getLogoutApi();
        String token = RouteManager.getInstance().getUserInfoService().getToken();
        mModel.logOut(url, token)
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // A reply that is not a success calls nothing on the view, leaving the
                        // user logged in and the screen open; transport errors go to errorHandler
                        // instead.
                        if (resp.isSuccess()) {
                            mRootView.onLogOutSuccess();
                        }
                    }
                });
    }
}
