/*
 * Drives the login screen: it checks input locally, sends phone-plus-SMS-code,
 * account-plus-password or third-party-code login requests through the model, and turns each reply
 * code into view calls and saved tokens and user data. Two fields tie the flows together: graphId
 * is set by loadGraphCode and sent with later logins and SMS requests, and smsId is set only when
 * sendSmsCode gets result "0" and is required by loginWithSmsCode. Password and third-party logins
 * that succeed go on to loginWithToken, which fetches the profile and only then reports success to
 * the view. Replies run through ErrorHandleSubscriber, so failures reach the injected
 * RxErrorHandler.
 */
package com.cytelor.life.login.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.ServerException;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.R;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.contract.login.LoginModelContract;
import com.cytelor.life.login.contract.login.LoginView;
import com.cytelor.life.login.mvp.model.entity.GraphResp;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.SmsIdReq;
import com.cytelor.life.login.mvp.model.entity.SmsIdResp;

import java.io.IOException;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class LoginPresenter extends BasePresenter<LoginModelContract, LoginView> {
    /**
     * Field-injected, so it is set only after the constructor runs; every subscriber below is
     * built with it, and onDestroy clears it.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Taken from the view once in the constructor and used for every validation toast and string
     * lookup.
     */
    private Context context;
    private final ApiConfig apiConfig;
    private UserInfoService userInfoService;

    /**
     * 短信验证码申请ID
     */
    private String smsId;
    /**
     * 图形码申请ID
     */
    private String graphId;

    /**
     * The API config is read once here, and every request URL below comes from this apiConfig.
     */
    public LoginPresenter(LoginModelContract model, LoginView rootView) {
        super(model, rootView);
        context = rootView.getContext();
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        userInfoService = RouteManager.getInstance().getUserInfoService();
    }

    /**
     * 判断工号是否符合交易要求
     *
     * @param account 工号
     * @return boolean
     */
    private boolean checkAccount(String account) {
        // Only emptiness is checked, so any non-empty account passes; the empty case shows the
        // account hint text as the error.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(context, context.getString(R.string.login_et_account_hint));
            return false;
        }
        return true;
    }

    /**
     * 判断密码是否符合交易要求
     *
     * @param pwd 密码
     * @return boolean
     */
    private boolean checkPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(context, context.getString(R.string.login_check_pwd));
            return false;
        }
        // A password of length 5, such as "12345", fails here; 6 or more passes, and no other rule
        // applies.
        if (pwd.length() < 6) {
            ToastUtils.show(context, context.getString(R.string.login_check_pwd_length));
            return false;
        }
        return true;
    }

    /**
     * 判断手机号是否符合交易要求
     *
     * @param phone 手机号
     * @return boolean
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, context.getString(R.string.login_check_phone));
            return false;
        }
        // Exactly 11 characters is the only format rule and the content is not checked, so a
        // 10-character number fails while any 11-character string passes.
        if (phone.length() != 11) {
            ToastUtils.show(context, context.getString(R.string.login_check_phone_format));
            return false;
        }
        return true;
    }

    /**
     * 判断短信验证码是否符合交易要求
     *
     * @param smsCode 短信验证码
     * @return boolean
     */
    private boolean checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(context, context.getString(R.string.login_check_verification_code));
            return false;
        }
        if (smsCode.length() != 6) {
            ToastUtils.show(context, context.getString(R.string.login_check_verification_code_format));
            return false;
        }
        // smsId is filled only by a successful sendSmsCode, so a code typed before any SMS was
        // sent is refused here even when its format is right.
        if (TextUtils.isEmpty(smsId)) {
            ToastUtils.show(context, context.getString(R.string.login_check_sms_id));
            return false;
        }
        return true;
    }


    /**
     * 短信验证码登录
     *
     * @param phone     电话
     * @param smsCode   验证码
     * @param graphCode 图形验证码
     */
    public void loginWithSmsCode(String phone, String smsCode, String graphCode) {
        // Checks run phone first, then code, and stop at the first failure, so only one toast is
        // shown.
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkSmsCode(smsCode)) {
            return;
        }
        mRootView.showLoading();
        // An empty picture code means no captcha round is in play, so the stored graphId is
        // dropped and null is sent as the graph id.
        if (TextUtils.isEmpty(graphCode)) {
            graphId = null;
        }

        mModel.loginByMobile(apiConfig.getLoginApi(), phone, smsId, smsCode, graphId, graphCode).compose(RequestUtils.<LoginResp>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onNext(LoginResp loginResp) {
                        // Result "0" is success, "7" concerns the picture code, and any other
                        // value is a failure carrying the server's message.
                        switch (loginResp.getResult()) {
                            case "0":
                                //登录成功

                                userInfoService.saveToken(loginResp.getToken());
                                userInfoService.saveRefreshToken(loginResp.getRefreshToken());
                                // A fresh UserInfo holding only the phone is saved; unlike the
                                // password flow, SMS login reports success straight away without
                                // fetching the profile.
                                final UserInfo userInfo = new UserInfo();
                                userInfo.setPhoneNo(phone);
                                LoginCache.setPhone(phone);
                                userInfoService.saveUserInfo(userInfo, false, true);
                                mRootView.loginSuccess(loginResp.getResultMessage());

                                break;
                            case "7":
                                // With picPass true the picture code was accepted, so the failure
                                // message is shown; otherwise a new picture is loaded and submit
                                // is re-enabled so the user can retry with it.
                                if (loginResp.getPicPass()) {
                                    mRootView.loginFailure(loginResp.getResultMessage());
                                } else {
                                    loadGraphCode();
                                    mRootView.setSubmitEnabled(true);
                                }
                                break;
                            default:
                                mRootView.loginFailure(loginResp.getResultMessage());
                                break;
                        }
                        // Runs after every result, so the loading state always ends once a reply
                        // arrives here.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler before
                        // RequestUtils.handleError runs.
                        super.onError(t);
                        RequestUtils.handleError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 密码登录
     *
     * @param account   工号
     * @param pwd       密码
     * @param graphCode 图形验证码
     */
    public void loginWithPassword(String account, String pwd, String graphCode) {
        if (!checkAccount(account)) {
            return;
        }
        if (!checkPwd(pwd)) {
            return;
        }
        if (TextUtils.isEmpty(graphCode)) {
            graphId = null;
        }
        mRootView.showLoading();
        // Only the output of EncryptUtils.encrypt is passed to the model; the typed password
        // itself is not sent.
        mModel.loginByPassword(apiConfig.getLoginApi(), account, EncryptUtils.encrypt(pwd), graphId, graphCode)
                .compose(RequestUtils.<LoginResp>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onNext(LoginResp loginResp) {
                        switch (loginResp.getResult()) {
                            case "0":
                                //登录成功

                                userInfoService.saveToken(loginResp.getToken());
                                userInfoService.saveRefreshToken(loginResp.getRefreshToken());

                                // The job number is saved first, and loginWithToken then reads the
                                // stored user info back and adds the profile fields to it.
                                final UserInfo userInfo = new UserInfo();
                                userInfo.setJobNum(account);
                                LoginCache.setJobNum(account);
                                userInfoService.saveUserInfo(userInfo, false, true);
                                // Loading is not hidden in this branch; the view stays loading
                                // while loginWithToken fetches the profile, and loginSuccess comes
                                // from there.
                                loginWithToken(loginResp.getToken(), loginResp.getResultMessage());

                                break;
                            case "7":
                                // Every non-success branch hides loading itself, because no
                                // hideLoading call follows this switch.
                                if (loginResp.getPicPass()) {
                                    mRootView.loginFailure(loginResp.getResultMessage());
                                    mRootView.hideLoading();
                                } else {
                                    loadGraphCode();
                                    mRootView.setSubmitEnabled(true);
                                    mRootView.hideLoading();
                                }
                                break;
                            default:
                                mRootView.loginFailure(loginResp.getResultMessage());
                                mRootView.hideLoading();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * TOKEN登录（登录成功后调用）
     *
     * @param token   token
     * @param message message
     */
    private void loginWithToken(String token, String message) {
        // The profile request body is a JSON string such as
        // {"type":"app","token":"<token>","system":"gh"}, built by hand.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "app");
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("system", "gh");
        mModel.getUserInfo(apiConfig.getMineApi(), jsonObject.toString()).compose(RequestUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
            @Override
            public void onNext(MineBean mineBean) {
                // A null profile ends the flow silently, with no success call, no failure call and
                // no hideLoading.
                if (mineBean != null) {
                    // Adds phone, ID number and head image to the user info read back from the
                    // service, saves it, and stores the phone in LoginCache as well.
                    UserInfo userInfo = userInfoService.getUserInfo();
                    userInfo.setPhoneNo(mineBean.getMobile());
                    userInfo.setIdNo(mineBean.getIdNo());
                    userInfo.setHeadImg(mineBean.getHeadPortraitUrl());
                    LoginCache.setPhone(mineBean.getMobile());
                    userInfoService.saveUserInfo(userInfo, false, true);
                    // message is the text of the earlier login reply, passed through so the view
                    // shows it rather than anything from this profile call.
                    mRootView.loginSuccess(message);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                RequestUtils.handleError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 获取随机图形码
     */
    public void loadGraphCode() {
        // Two requests in a row: the first returns a graph id, and the second downloads the image
        // at getGraphUrl() followed by that id, so an id "ab12" is appended directly to the
        // configured prefix.
        mModel.getGraphCode(apiConfig.getGetGraphApi()).flatMap(new Function<HttpResult<GraphResp>, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(HttpResult<GraphResp> graphRespServerResp) {
                // A failed result check, null data or unsuccessful content all fall through to one
                // ServerException, so the subscriber sees a single error path for the first step.
                if (RequestUtils.checkResult(errorHandler, graphRespServerResp)) {
                    GraphResp content = graphRespServerResp.getData();
                    if (content != null && content.isSuccess()) {
                        // graphId is stored before the image is fetched, so it changes even if the
                        // download then fails.
                        LoginPresenter.this.graphId = content.getGraphId();
                        String url = apiConfig.getGraphUrl() + LoginPresenter.this.graphId;
                        return mModel.getGraphImage(url);
                    }
                }
                return Observable.error(new ServerException("1", "获取验证码失败，请稍后再试"));
            }
        }).map(new Function<ResponseBody, byte[]>() {
            @Override
            public byte[] apply(ResponseBody responseBody) throws IOException {
                // Reads the whole body into memory; an IOException thrown here reaches onError.
                return responseBody.bytes();
            }
        }).compose(RequestUtils.applyByteSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<byte[]>(errorHandler) {
            @Override
            public void onNext(byte[] bytes) {
                // The raw image bytes go to the view to decode and show.
                mRootView.showGraphImage(bytes);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // No loading state is touched here, because this flow never shows one.
                RequestUtils.handleError(t);
            }
        });
    }

    /**
     * 发送短信验证码
     *
     * @param phone     手机号
     * @param graphCode 图形验证码
     * @return false when the phone is refused and nothing is sent
     */
    public boolean sendSmsCode(String phone, String graphCode) {
        // Only the phone is checked; an empty picture code and a null graphId are sent as they
        // are.
        if (!checkPhone(phone)) {
            return false;
        }

        // graphId is whatever the last loadGraphCode stored, or null if it was never set or a
        // login call with no picture code cleared it.
        SmsIdReq smsIdReq = new SmsIdReq("smslogin", graphId, phone, graphCode, "gh", "app");
        //因为使用的是类需要变成json字符串
        mModel.sendSmsCode(apiConfig.getSendMsgApi(), new Gson().toJson(smsIdReq))
                .compose(RequestUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<SmsIdResp>(errorHandler) {
                    @Override
                    public void onNext(SmsIdResp smsIdResp) {
                        // Result "0" stores the smsId that loginWithSmsCode needs, "1" shows the
                        // server's hint, "2" asks for a new picture code, and any other result is
                        // ignored.
                        switch (smsIdResp.getResult()) {
                            case "0":
                                //发送成功
                                smsId = smsIdResp.getSmsId();
                                mRootView.dismissLoading();
                                ToastUtils.show(context, smsIdResp.getResultMessage());
                                break;
                            case "1":
                                //提示
                                mRootView.showToast2(smsIdResp.getResultMessage());
                                break;
                            case "2":
                                //重新获取图形验证码
                                loadGraphCode();
                                // Submit is disabled here; within this class, only a login reply
                                // of "7" without picPass turns it back on.
                                mRootView.setSubmitEnabled(false);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                    }
                });
        // true means the request was started, not that the SMS was sent; the outcome arrives later
        // in onNext.
        return true;
    }

    /**
     * 第三方登录
     */
    public void loginWithThirdParty(String code) {
        mRootView.showLoading();
        // The third-party code is sent with the fixed type "wx".
        mModel.sendLoginSms(apiConfig.getThirdAuthApi(), code, "wx").compose(RequestUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
            @Override
            public void onNext(LoginResp loginResp) {
                switch (loginResp.getResult()) {
                    case "0":
                        //登录成功
                        userInfoService.saveToken(loginResp.getToken());
                        userInfoService.saveRefreshToken(loginResp.getRefreshToken());
                        // An empty UserInfo is saved first, so the stored user info then holds
                        // only what loginWithToken adds from the profile.
                        final UserInfo userInfo = new UserInfo();
                        userInfoService.saveUserInfo(userInfo, false, true);
                        loginWithToken(loginResp.getToken(), loginResp.getResultMessage());
                        break;
                    // Result "6" with a third token passes that token to the view through
                    // setLoadingMessage; without one it counts as a failure.
                    case "6":
                        if (TextUtils.isEmpty(loginResp.getThirdToken())) {
                            mRootView.loginFailure(loginResp.getResultMessage());
                        } else {
                            mRootView.setLoadingMessage(loginResp.getThirdToken());
                        }
                        mRootView.hideLoading();
                        break;
                    default:
                        mRootView.loginFailure(loginResp.getResultMessage());
                        mRootView.hideLoading();
                        break;
                }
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
