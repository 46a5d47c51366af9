/*
 * Drives the phone-binding screen: it fetches a graphic captcha, requests an SMS code, submits the
 * bind request, and on success stores the new tokens and loads the user profile. The fields smsId
 * and graphId carry state between these calls. loadGraphCode sets graphId. sendSmsCode sends
 * graphId, then clears it and stores smsId. bindPhone refuses to run until smsId is set, so an SMS
 * code must be requested before binding. The loading indicator shown by bindPhone stays up through
 * the profile fetch.
 */
package com.cytelor.life.login.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.ServerException;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.R;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.contract.login.BindModelContract;
import com.cytelor.life.login.contract.login.BindView2;
import com.cytelor.life.login.mvp.model.entity.BindReq;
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
 * 绑定手机号视图控制者
 * ================================================
 */
public class BindPresenter extends BasePresenter<BindModelContract, BindView2> {
    /**
     * Passed to every ErrorHandleSubscriber and to RequestUtils.checkResult below, and set to null
     * in onDestroy.
     */
    RxErrorHandler errorHandler;
    private UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();
    /**
     * Looked up once when the presenter is built and supplies every endpoint URL used here.
     */
    private final ApiConfig apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();

    /**
     * Set only when an SMS request returns result "0"; checkSmsCode rejects binding while it is
     * empty.
     */
    private String smsId;
    /**
     * Set by loadGraphCode, sent with the next SMS request, then reset to "" as soon as any SMS
     * response arrives.
     */
    private String graphId;

    public BindPresenter(BindModelContract model, BindView2 rootView) {
        super(model, rootView);
    }

    /**
     * Checks only that the phone is non-empty and exactly 11 characters long, with no digit check;
     * a 10-character input shows the format toast and returns false.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.login_check_phone);
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showShort(R.string.login_check_phone_format);
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: empty, then length 6, then smsId; a well-formed "123456" still fails
     * when no SMS code has been requested yet.
     */
    private boolean checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(R.string.login_check_verification_code);
            return false;
        } else if (smsCode.length() != 6) {
            ToastUtils.showShort(R.string.login_check_verification_code_format);
            return false;
        } else if (TextUtils.isEmpty(smsId)) {
            ToastUtils.showShort(R.string.login_check_sms_id);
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
     * 获取图形验证码
     */
    public void loadGraphCode() {
        // Two chained requests: the first returns a graph id, and the image URL is that id
        // appended to the configured graph URL; the image body is then read as bytes for the view.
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
                    // Covers a failed result check, null data and an unsuccessful response alike,
                    // so every such case reaches the subscriber's onError instead of onNext.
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
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone, String graphCode, String temToken) {
        if (checkPhone(phone)) {
            // Uses whatever graphId holds now, which may be empty if no captcha was loaded or it
            // was already consumed; temToken is attached as the third-party token.
            SmsIdReq req = new SmsIdReq("smslogin", graphId, phone, graphCode, "gh", "app");
            req.setThirdToken(temToken);
            Observer<SmsIdResp> observer = new ErrorHandleSubscriber<SmsIdResp>(errorHandler) {
                @Override
                public void onNext(SmsIdResp resp) {
                    // Cleared before the result switch, so a captcha id serves a single SMS
                    // request; case "2" loads a fresh one.
                    graphId = "";
                    // Any result other than "0", "1" or "2" has no effect beyond clearing graphId.
                    switch (resp.getResult()) {
                        case "0":
                            smsId = resp.getSmsId();
                            mRootView.dismissLoading();
                            ToastUtils.showLong(resp.getResultMessage());
                            break;
                        case "1":
                            mRootView.showToast2(resp.getResultMessage());
                            break;
                        case "2":
                            loadGraphCode();
                            // Submit stays disabled while the replacement captcha is loading.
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

    /**
     * 绑定手机号
     *
     * @param phone    手机号
     * @param smsCode  验证码
     */
    public void bindPhone(String phone, String smsCode, String temToken, String graphCode) {
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkSmsCode(smsCode)) {
            return;
        }
        // Shown only after both checks pass; each outcome below hides it again, and for "0" this
        // happens in fetchUserInfo.
        mRootView.showLoading();

        // Carries the smsId and graphId held in the presenter's state, together with the user's
        // inputs.
        BindReq req = new BindReq(phone, smsId, smsCode, graphId, temToken, graphCode);
        Observer<LoginResp> observer = new ErrorHandleSubscriber<LoginResp>(errorHandler) {
            @Override
            public void onNext(LoginResp loginResp) {
                switch (loginResp.getResult()) {
                    case "0":
                        // Tokens are saved first, then a minimal UserInfo holding only the phone,
                        // before the profile request runs with the new token.
                        userInfoService.saveToken(loginResp.getToken());
                        userInfoService.saveRefreshToken(loginResp.getRefreshToken());
                        UserInfo userInfo = new UserInfo();
                        userInfo.setPhoneNo(phone);
                        LoginCache.setPhone(phone);
                        userInfoService.saveUserInfo(userInfo, false, true);
                        fetchUserInfo(loginResp.getToken());
                        break;
                    // Loads a new captcha and re-enables submit before showing the server message.
                    case "7":
                        loadGraphCode();
                        mRootView.setSubmitEnabled(true);
                        mRootView.showBindError(loginResp.getResultMessage());
                        mRootView.hideLoading();
                        break;
                    default:
                        mRootView.showBindError(loginResp.getResultMessage());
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
        };

        mModel.bindPhone(apiConfig.getOneLoginApi(), JSON.toJSONString(req))
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(observer);
    }

    /**
     * Posts the token with fixed system and type values. A non-null result is merged into the
     * stored UserInfo, which is saved again before success is reported.
     */
    private void fetchUserInfo(String token) {
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty("system", "gh");
        params.addProperty("type", "app");
        Observer<MineBean> observer = new ErrorHandleSubscriber<MineBean>(errorHandler) {
            @Override
            public void onNext(MineBean mineBean) {
                if (mineBean != null) {
                    // Reads back the record saved in bindPhone; the phone is replaced with the
                    // server's mobile number, and the ID number and head image are added.
                    UserInfo userInfo = userInfoService.getUserInfo();
                    userInfo.setPhoneNo(mineBean.getMobile());
                    userInfo.setIdNo(mineBean.getIdNo());
                    userInfo.setHeadImg(mineBean.getHeadPortraitUrl());
                    LoginCache.setPhone(mineBean.getMobile());
                    userInfoService.saveUserInfo(userInfo, false, true);
                    mRootView.showBindSuccess("注册成功");
                    mRootView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                RequestUtils.handleError(t);
            }
        };
        mModel.getUserInfo(apiConfig.getMineApi(), params.toString())
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(observer);
    }
}
