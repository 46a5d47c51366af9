/*
 * Implements the shared auth calls and the login calls over the LoginApi Retrofit service, fetched
 * from the RepositoryManager on each call. Some methods forward their strings directly, while
 * checkAccount and sendSmsCode first parse json into a request object and turn it into a body with
 * RequestBodyBuilder. The bind, forget and register models extend this class and reuse these
 * methods.
 */
package com.cytelor.life.login.mvp.model;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.utils.RequestBodyBuilder;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.login.LoginModelContract;
import com.cytelor.life.login.mvp.model.entity.CheckReq;
import com.cytelor.life.login.mvp.model.entity.CheckResp;
import com.cytelor.life.login.mvp.model.entity.GraphResp;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.SmsIdReq;
import com.cytelor.life.login.mvp.model.entity.SmsIdResp;
import com.cytelor.life.login.mvp.model.api.service.LoginApi;

import io.reactivex.Observable;

import java.util.Date;

import okhttp3.ResponseBody;

public class LoginModel extends CommonModel implements LoginModelContract {

    public LoginModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<GraphResp>> getGraphCode(String phone) {
        // Only the phone is sent; no token goes with this lookup.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getGraph(phone);
    }

    @Override
    public Observable<ResponseBody> getGraphImage(String url) {
        // The body comes back unwrapped; the caller reads its bytes itself.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).downloadFile(url);
    }

    @Override
    public Observable<HttpResult<LoginResp>> loginByPassword(String token, String account,
                                                             String password, String clientId, String deviceToken) {
        // Adds a fixed grant string and three fixed trailing literals that the caller cannot
        // change; loginByMobile sends the same trailing three.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .loginByPassword(token, "loginPassword", account, password, clientId,
                        deviceToken, "1", "app", "gh");
    }

    @Override
    public Observable<HttpResult<LoginResp>> loginByMobile(String token, String mobile,
                                                           String code, String clientId, String deviceToken, String businessCode) {
        // Differs from password login in its grant string and in also passing businessCode.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .loginBySms(token, "loginMobile", mobile, code, clientId, deviceToken,
                        businessCode, "1", "app", "gh");
    }

    @Override
    public Observable<HttpResult<CheckResp>> checkAccount(String token, String json) {
        // Parses before any request is made, so a parse exception is thrown from this method
        // instead of reaching the subscriber.
        CheckReq checkReq = JSON.parseObject(json, CheckReq.class);
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .checkAccount(token, RequestBodyBuilder.build(checkReq));
    }

    @Override
    public Observable<HttpResult<LoginResp>> sendLoginSms(String token, String postFix, String json) {
        long time = new Date().getTime() / 1000;
        // Here json goes out as a raw string beside postFix and a fixed literal, with no parsing
        // and no RequestBodyBuilder.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .loginByThirdParty(token, postFix, "2", json, "1", "app", "gh");
    }

    @Override
    public Observable<HttpResult<SmsIdResp>> sendSmsCode(String token, String json) {
        // Follows the same parse-then-build path as checkAccount, but with SmsIdReq.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .getSmsId(token, RequestBodyBuilder.build(JSON.parseObject(json, SmsIdReq.class)));
    }
}
