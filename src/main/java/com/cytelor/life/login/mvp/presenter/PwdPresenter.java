/*
 * Lets the user set or change the login password: checkHasLoginPwd asks the server whether a login
 * password exists, and setPwd sends the new one. The noLoginPwd flag links them; it starts false,
 * so unless a checkHasLoginPwd reply has arrived first, setPwd always sends an encrypted old
 * password. Both calls use the token read in the constructor and report results to the view.
 */
package com.cytelor.life.login.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.login.contract.login.PwdModelContract;
import com.cytelor.life.login.contract.login.PwdView;
import com.cytelor.life.login.mvp.model.entity.LoginResp;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PwdPresenter extends BasePresenter<PwdModelContract, PwdView> {
    @Inject
    RxErrorHandler errorHandler;
    private final ApiConfig apiConfig;
    private String token;
    /**
     * Becomes true only when a checkHasLoginPwd reply says no login password exists; setPwd then
     * sends null instead of an old password.
     */
    private boolean noLoginPwd;

    public PwdPresenter(PwdModelContract model, PwdView rootView) {
        super(model, rootView);
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        // token holds the value of getToken(). It is read once, at construction, so later
        // changes are not picked up.
        token = RouteManager.getInstance().getUserInfoService().getToken();
    }

    public void checkHasLoginPwd() {
        mRootView.showLoading();
        mModel.verifyPassword(apiConfig.getCheckPwdApi(), token).compose(RequestUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
            @Override
            public void onNext(LoginResp loginResp) {
                mRootView.hideLoading();
                // A null reply leaves noLoginPwd as it was, and the view is still given that
                // value.
                if (loginResp != null) {
                    noLoginPwd = !loginResp.isHasLoginPwd();
                }
                // Login is enabled only when no password is set: hasLoginPwd false gives
                // noLoginPwd true and setLoginEnabled(true).
                mRootView.setLoginEnabled(noLoginPwd);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                RequestUtils.handleError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void setPwd(String oldPwd, String newPwd) {
        // Both passwords are encrypted before sending, but oldPwd is ignored and null sent when
        // noLoginPwd is true; this method hides loading when a reply comes but never shows it.
        mModel.resetPasswordBySms(apiConfig.getSetPwdApi(), token, noLoginPwd?null:EncryptUtils.encrypt(oldPwd), EncryptUtils.encrypt(newPwd)).compose(RequestUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
            @Override
            public void onNext(LoginResp loginResp) {

                switch (loginResp.getResult()) {
                    case "0":
                        mRootView.showPwdSuccess(loginResp.getResultMessage());
                        break;
                    // Result "1" shares the default branch, so every non-zero result shows the
                    // server's message as an error.
                    case "1":
                    default:
                        mRootView.showPwdError(loginResp.getResultMessage());
                        break;
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                RequestUtils.handleError(t);
                mRootView.hideLoading();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer holds the handler.
        this.errorHandler = null;
    }
}
