/*
 * Drives the password-reset screen. checkAccount validates the phone with the server, keeps the
 * returned loginToken and then requests an SMS code automatically. loadGraphCode fetches a captcha
 * when the SMS response asks for one. resetPassword validates every input and posts the new
 * password. loginToken, smsId and graphId are shared across these calls. The reset request needs
 * the smsId from a "0" SMS response and includes the loginToken stored by checkAccount.
 */
package com.cytelor.life.login.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.Gson;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonsdk.model.ServerException;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.login.R;
import com.cytelor.life.login.contract.login.ForgetModelContract;
import com.cytelor.life.login.contract.login.ForgetView;
import com.cytelor.life.login.mvp.model.entity.CheckReq;
import com.cytelor.life.login.mvp.model.entity.CheckResp;
import com.cytelor.life.login.mvp.model.entity.ForgetReq;
import com.cytelor.life.login.mvp.model.entity.GraphResp;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.SmsIdReq;
import com.cytelor.life.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;
import io.reactivex.Observer;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

/**
 * ================================================
 * 找回密码视图控制者
 * ================================================
 */
public class ForgetPresenter extends BasePresenter<ForgetModelContract, ForgetView> {
    /**
     * Handed to each ErrorHandleSubscriber and to RequestUtils.checkResult, and set to null in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Taken from the view in the constructor and used by the check methods for string resources
     * and toasts.
     */
    private Context context;
    private final ApiConfig apiConfig;

    private String smsId;
    private String graphId;
    /**
     * Null until checkAccount succeeds; after that it is attached to both the SMS request and the
     * reset request.
     */
    private String loginToken;

    public ForgetPresenter(ForgetModelContract model, ForgetView rootView) {
        super(model, rootView);
        this.context = rootView.getContext();
        this.apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    /**
     * Requires the phone to be non-empty and exactly 11 characters long; nothing else is checked.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, context.getString(R.string.login_check_phone));
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.show(context, context.getString(R.string.login_check_phone_format));
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: new password present, at least 6 characters, confirmation present, at
     * least 6 characters, then equality. For example, "abc123" and "abc124" pass the length checks
     * and fail only at the equality check. Only the minimum length is enforced here.
     */
    private boolean checkNewPassword(String pwdString, String pwdString2) {
        if (TextUtils.isEmpty(pwdString)) {
            ToastUtils.show(context, context.getString(R.string.login_et_new_pwd_hint));
            return false;
        } else if (pwdString.length() < 6) {
            ToastUtils.show(context, "请输入6到16位新登录密码");
            return false;
        } else if (TextUtils.isEmpty(pwdString2)) {
            ToastUtils.show(context, "请输入确认密码");
            return false;
        } else if (pwdString2.length() < 6) {
            ToastUtils.show(context, "请输入6到16位确认密码");
            return false;
        } else if (!pwdString.equals(pwdString2)) {
            ToastUtils.show(context, context.getString(R.string.login_check_pwd_verify_error));
            return false;
        }
        return true;
    }

    /**
     * An SMS code of 6 characters is still rejected until a "0" SMS response has stored smsId.
     */
    private boolean checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(context, context.getString(R.string.login_check_verification_code));
            return false;
        } else if (smsCode.length() != 6) {
            ToastUtils.show(context, context.getString(R.string.login_check_verification_code_format));
            return false;
        } else if (TextUtils.isEmpty(smsId)) {
            ToastUtils.show(context, context.getString(R.string.login_check_sms_id));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 重置密码
     *
     * @param phone        手机号
     * @param newPassword  新密码
     * @param confirmPass  确认密码
     * @param smsCode      验证码
     * @param verification 图形验证码
     */
    public void resetPassword(String phone, String newPassword, String confirmPass, String smsCode, String verification) {
        // The first failing check shows its own toast and returns before the loading indicator
        // appears.
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkSmsCode(smsCode)) {
            return;
        }
        if (!checkNewPassword(newPassword, confirmPass)) {
            return;
        }
        mRootView.showLoading();
        // An empty captcha entry drops graphId, and a graphId already cleared by an SMS response
        // drops the captcha entry. Example: graphId "" and verification "ab12" send both as "".
        if (TextUtils.isEmpty(verification)) {
            graphId = "";
        }
        String graphCode = TextUtils.isEmpty(graphId) ? "" : verification;

        // The new password is sent encrypted, as in the other flows. confirmPass is only
        // compared locally and is never sent.
        ForgetReq req = new ForgetReq(phone, EncryptUtils.encrypt(newPassword), smsId, smsCode, graphId, graphCode, "gh", "app", loginToken);
        Observer<LoginResp> obs = new ErrorHandleSubscriber<LoginResp>(errorHandler) {
            @Override
            public void onNext(LoginResp loginResp) {
                // A "0" result shows the server message, or a default text when that message is
                // empty; any other result shows the server message as an error. Loading is hidden
                // in either case.
                switch (loginResp.getResult()) {
                    case "0":
                        String resultMessage = loginResp.getResultMessage();
                        if (TextUtils.isEmpty(resultMessage)) {
                            resultMessage = "找回密码成功";
                        }
                        mRootView.showResetSuccess(resultMessage);
                        break;
                    default:
                        mRootView.showResetError(loginResp.getResultMessage());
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
        };
        mModel.resetPassword(apiConfig.getForgetPwdApi(), JSON.toJSONString(req))
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(obs);
    }

    /**
     * 获取图形验证码
     */
    public void loadGraphCode() {
        Observable<byte[]> graphImage = mModel.getGraphCode(apiConfig.getGetGraphApi())
                .flatMap(graph -> {
                    if (RequestUtils.checkResult(errorHandler, graph)) {
                        GraphResp graphResp = graph.getData();
                        if (graphResp != null && graphResp.isSuccess()) {
                            this.graphId = graphResp.getGraphId();
                            StringBuilder builder = new StringBuilder(apiConfig.getGraphUrl());
                            builder.append(graphId);
                            return mModel.getGraphImage(builder.toString());
                        }
                    }
                    return Observable.error(new ServerException("1", "获取验证码失败，请稍后再试"));
                })
                .map(ResponseBody::bytes)
                .compose(RequestUtils.applyByteSchedulers(mRootView));

        Observer<byte[]> observer = new ErrorHandleSubscriber<byte[]>(errorHandler) {
            @Override
            public void onNext(byte[] bytes) {
                mRootView.showGraphImage(bytes);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                RequestUtils.handleError(t);
            }
        };
        graphImage.subscribe(observer);
    }

    /**
     * @param phone 手机号
     */
    public void checkAccount(String phone) {
        // On success the loginToken is stored before sendSmsCode runs, so the SMS request carries
        // it; the graph code is empty on this first send.
        if (checkPhone(phone)) {

            CheckReq req = new CheckReq(phone, "gh", "app", false);
            // Overrides only onNext, so network errors get only ErrorHandleSubscriber's default
            // handling.
            Observer<CheckResp> observer = new ErrorHandleSubscriber<CheckResp>(errorHandler) {
                @Override
                public void onNext(CheckResp resp) {
                    if (resp.isSuccess()) {
                        loginToken = resp.getLoginToken();
                        sendSmsCode(phone, "");
                    } else {
                        mRootView.showAccountError(resp.getResultMessage());
                    }
                }
            };
            mModel.checkAccount(apiConfig.getFCheckApi(), JSON.toJSONString(req))
                    .compose(RequestUtils.applySchedulers(mRootView, true))
                    .subscribe(observer);
        }
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone, String graphCode) {
        if (checkPhone(phone)) {
            // Attaches the stored loginToken where the bind flow attaches a third-party token.
            SmsIdReq req = new SmsIdReq("smslogin", graphId, phone, graphCode, "gh", "app");
            req.setLoginToken(loginToken);
            Observer<SmsIdResp> observer = new ErrorHandleSubscriber<SmsIdResp>(errorHandler) {
                @Override
                public void onNext(SmsIdResp resp) {
                    // Cleared before the switch, so each captcha id goes with only one SMS
                    // request.
                    graphId = "";
                    switch (resp.getResult()) {
                        case "0":
                            smsId = resp.getSmsId();
                            mRootView.dismissLoading();
                            // Fully qualified because the imported ToastUtils in this file is a
                            // different class.
                            com.blankj.utilcode.util.ToastUtils.showLong(resp.getResultMessage());
                            break;
                        case "1":
                            mRootView.showToast2(resp.getResultMessage());
                            break;
                        case "2":
                            // Fetches a new captcha and disables submit until the user requests
                            // the code again.
                            loadGraphCode();
                            mRootView.setSubmitEnabled(false);
                            break;
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    RequestUtils.handleError(t);
                }
            };
            Gson gson = new Gson();
            mModel.sendSmsCode(apiConfig.getSendMsgApi(), gson.toJson(req))
                    .compose(RequestUtils.applySchedulers(mRootView, false))
                    .subscribe(observer);
        }
    }

}
