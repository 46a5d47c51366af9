/*
 * Declares the calls shared by the login, bind, forget and register models: a graph code lookup, a
 * raw image download, an account check, user info and an SMS code request, each returned as an
 * Observable.
 */
package com.cytelor.life.login.contract;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.login.mvp.model.entity.CheckResp;
import com.cytelor.life.login.mvp.model.entity.GraphResp;
import com.cytelor.life.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface AuthModel extends com.calvatra.arms.mvp.IModel {
    Observable<HttpResult<GraphResp>> getGraphCode(String phone);
    /**
     * This result is the bare body, not wrapped in HttpResult like the others.
     */
    Observable<ResponseBody> getGraphImage(String url);
    Observable<HttpResult<CheckResp>> checkAccount(String token, String json);
    Observable<HttpResult<MineBean>> getUserInfo(String token, String phone);

    Observable<HttpResult<SmsIdResp>> sendSmsCode(String token, String json);
}
