/*
 * Drives phone-number registration. Input is checked locally, with failures shown as toasts, and
 * otherwise passed to the model through Rx chains whose results reach the RegisterView. The usual
 * path starts with checkAccountAndSendSms, which stores loginToken and then calls sendSmsCode. A
 * successful SMS reply stores smsId, which register later sends together with the encrypted
 * password and the typed code. When the server asks for a picture code, loadGraphCode stores
 * graphId for the next sendSmsCode call. After a successful register, the tokens and a minimal
 * UserInfo are saved, and fetchUserInfo then adds profile details before success is shown.
 */
package com.cytelor.life.login.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.ServerException;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.R;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.contract.login.RegisterModelContract;
import com.cytelor.life.login.contract.login.RegisterView;
import com.cytelor.life.login.mvp.model.entity.CheckReq;
import com.cytelor.life.login.mvp.model.entity.CheckResp;
import com.cytelor.life.login.mvp.model.entity.GraphResp;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.RegisterReq;
import com.cytelor.life.login.mvp.model.entity.SmsIdReq;
import com.cytelor.life.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class RegisterPresenter extends BasePresenter<RegisterModelContract, RegisterView> {

    /**
     * Package-visible so RegisterPresenterMembersInjector can set it after construction; it is
     * null before that and again after onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Id of the last loaded picture code. It goes out with the next SMS request and is cleared
     * whenever an SMS reply arrives.
     */
    private String graphId;
    /**
     * Set only by an SMS reply with result "0"; while it is empty, checkVerificationCode blocks
     * registration.
     */
    private String smsId;
    /**
     * Comes from a successful account check and is sent with both the SMS request and the
     * registration request.
     */
    private String loginToken;
    private UserInfoService userInfoService;
    private final ApiConfig apiConfig;

    {
        // The instance initializer runs before the constructor body, so both services are
        // available before any request method can be called.
        userInfoService = RouteManager.getInstance().getUserInfoService();
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    public RegisterPresenter(RegisterModelContract contract, RegisterView view) {
        super(contract, view);
    }

    /**
     * Accepts any non-empty string of exactly 11 characters. Each failure shows its own toast and
     * returns false.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_check_phone);
            return false;
        }
        if (phone.length() != 11) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_check_phone_format);
            return false;
        }
        return true;
    }

    /**
     * The checks run in order: password present, password at least 6 characters, confirmation
     * present, confirmation at least 6 characters, then both equal. The first failure shows its
     * toast and stops. For example, "abc123" and "abc124" pass every length check and fail only
     * the equality check.
     */
    private boolean checkPasswords(String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            com.blankj.utilcode.util.ToastUtils.showShort("请输入登录密码");
            return false;
        }
        if (pwd.length() < 6) {
            com.blankj.utilcode.util.ToastUtils.showShort("请输入6到16位登录密码");
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            com.blankj.utilcode.util.ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (confirmPwd.length() < 6) {
            com.blankj.utilcode.util.ToastUtils.showShort("请输入6到16位确认密码");
            return false;
        }
        if (!pwd.equals(confirmPwd)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_check_pwd_verify_error);
            return false;
        }
        return true;
    }

    /**
     * Requires exactly 6 characters plus an smsId from an earlier successful SMS reply, so a code
     * typed before any SMS was sent is rejected.
     */
    private boolean checkVerificationCode(String vc) {
        if (TextUtils.isEmpty(vc)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_check_verification_code);
            return false;
        }
        if (vc.length() != 6) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_check_verification_code_format);
            return false;
        }
        if (TextUtils.isEmpty(smsId)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_check_sms_id);
            return false;
        }
        return true;
    }

    /**
     * The first registration step. When the account check succeeds, its loginToken is stored
     * before sendSmsCode runs, because that request carries the token. The picture code is passed
     * as empty because none has been requested yet.
     */
    public void checkAccountAndSendSms(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        CheckReq params = new CheckReq(phone, "gh", "app", true);
        mModel
                .checkAccount(apiConfig.getRCheckApi(), JSON.toJSONString(params))
                .compose(RequestUtils.<CheckResp>applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<CheckResp>(errorHandler) {
                    @Override
                    public void onNext(CheckResp resp) {
                        if (resp.isSuccess()) {
                            loginToken = resp.getLoginToken();
                            sendSmsCode(phone, "");
                        } else {
                            mRootView.showAccountError(resp.getResultMessage());
                        }
                    }
                });
    }

    /**
     * graphCode is the text the user typed for the picture code, or empty on the first attempt.
     */
    public void sendSmsCode(String phone, String graphCode) {
        if (!checkPhone(phone)) {
            return;
        }
        SmsIdReq params = new SmsIdReq(
                "smslogin",
                graphId,
                phone,
                graphCode,
                "gh",
                "app");
        // This is still null if checkAccountAndSendSms has not succeeded yet.
        params.setLoginToken(loginToken);
        final String content = new Gson().toJson(params);
        mModel
                .sendSmsCode(apiConfig.getSendMsgApi(), content)
                .compose(RequestUtils.<SmsIdResp>applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<SmsIdResp>(errorHandler) {
                    @Override
                    public void onNext(SmsIdResp resp) {
                        // A graphId is used once: it is cleared on every reply, so another picture
                        // code needs a new loadGraphCode call.
                        graphId = "";
                        // Result "0" stores smsId and shows the message, "1" passes the message to
                        // the view, and "2" loads a picture code and disables submit. Any other
                        // result does nothing.
                        switch (resp.getResult()) {
                            case "0":
                                smsId = resp.getSmsId();
                                mRootView.dismissLoading();
                                com.blankj.utilcode.util.ToastUtils.showLong(resp.getResultMessage());
                                break;
                            case "1":
                                mRootView.showToast2(resp.getResultMessage());
                                break;
                            case "2":
                                loadGraphCode();
                                mRootView.setSubmitEnabled(false);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first, then RequestUtils.handleError runs for the
                        // same throwable.
                        super.onError(t);
                        RequestUtils.handleError(t);
                    }
                });
    }

    /**
     * Checks the phone, then the code, then the passwords, so only the first failing group shows a
     * toast. Loading is shown only after all three pass, and the password is encrypted before it
     * goes into the request.
     */
    public void register(String phone, String password, String passwordVerify, String vc) {
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkVerificationCode(vc)) {
            return;
        }
        if (!checkPasswords(password, passwordVerify)) {
            return;
        }
        mRootView.showLoading();
        String safePwd = EncryptUtils.encrypt(password);
        RegisterReq req = new RegisterReq(
                safePwd,
                phone,
                smsId,
                vc,
                loginToken,
                "gh",
                "app");
        mModel
                .registerAccount(apiConfig.getRegisterApi(), JSON.toJSONString(req))
                .compose(RequestUtils.<LoginResp>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {

                    @Override
                    public void onNext(LoginResp resp) {
                        switch (resp.getResult()) {
                            // The loading indicator stays visible here; fetchUserInfo hides it
                            // once the profile arrives.
                            case "0":
                                userInfoService.saveToken(resp.getToken());
                                userInfoService.saveRefreshToken(resp.getRefreshToken());
                                // A UserInfo holding only the phone is saved immediately, so the
                                // phone stays stored even if fetchUserInfo later fails.
                                UserInfo info = new UserInfo();
                                info.setPhoneNo(phone);
                                LoginCache.setPhone(phone);
                                userInfoService.saveUserInfo(info, false, true);
                                fetchUserInfo(resp.getToken());
                                break;
                            case "7":
                                // a graph code is required; the message is still shown below
                                loadGraphCode();
                                mRootView.setSubmitEnabled(true);
                            // Every result other than "0", including "7" after falling through,
                            // shows the server message and hides loading.
                            default:
                                mRootView.showRegisterError(resp.getResultMessage());
                                mRootView.hideLoading();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RequestUtils.handleError(e);
                        // Loading is hidden here as well, because an error ends the chain without
                        // reaching onNext.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Chains two requests. The first returns a graphId, which is stored and appended to the
     * configured graph URL to fetch the image in the second. If the first result fails
     * checkResult, or is missing or unsuccessful, the chain ends in a ServerException and no image
     * is shown.
     */
    public void loadGraphCode() {
        mModel
                .getGraphCode(apiConfig.getGetGraphApi())
                .flatMap(result -> {
                    if (RequestUtils.checkResult(errorHandler, result)) {
                        GraphResp graphResp = result.getData();
                        if (graphResp != null && graphResp.isSuccess()) {
                            // graphId is stored before the image request starts, so it stays set
                            // even if fetching the image fails.
                            graphId = graphResp.getGraphId();
                            String url = apiConfig.getGraphUrl() + graphId;
                            return mModel.getGraphImage(url);
                        }
                    }
                    return Observable.<ResponseBody>error(new ServerException("1", "获取验证码失败，请稍后再试"));
                })
                .map(ResponseBody::bytes)
                .compose(RequestUtils.<byte[]>applyByteSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<byte[]>(errorHandler) {
                    @Override
                    public void onNext(byte[] bytes) {
                        mRootView.showGraphImage(bytes);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                    }
                });
    }

    /**
     * Sends the access token, along with the same two fixed fields used by the other requests, as
     * a JSON object string.
     */
    private void fetchUserInfo(String mAccessToken) {
        JsonObject params = new JsonObject();
        params.addProperty("token", mAccessToken);
        params.addProperty("system", "gh");
        params.addProperty("type", "app");
        mModel
                .getUserInfo(apiConfig.getMineApi(), params.toString())
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
                    @Override
                    public void onNext(MineBean mineBean) {
                        // Only a non-null body updates the stored UserInfo and reports success to
                        // the view.
                        if (mineBean != null) {
                            // Updates the UserInfo saved during register rather than creating a
                            // new one, then saves it again with the phone, id number and avatar
                            // from the server.
                            UserInfo info = userInfoService.getUserInfo();
                            info.setPhoneNo(mineBean.getMobile());
                            info.setIdNo(mineBean.getIdNo());
                            info.setHeadImg(mineBean.getHeadPortraitUrl());
                            LoginCache.setPhone(mineBean.getMobile());
                            userInfoService.saveUserInfo(info, false, true);
                            mRootView.showRegisterSuccess("注册成功");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. Subscribers created earlier still hold the handler they
        // were built with.
        this.errorHandler = null;
    }
}
