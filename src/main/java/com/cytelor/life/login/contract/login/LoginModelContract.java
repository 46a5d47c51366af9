/*
 * Adds three login calls to AuthModel: password login, SMS code login and a call that forwards raw
 * json under a path suffix. LoginModel implements all of them, and the bind, forget and register
 * models inherit them.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.AuthModel;
import com.cytelor.life.login.mvp.model.entity.LoginResp;

import io.reactivex.Observable;

public interface LoginModelContract extends AuthModel {

    Observable<HttpResult<LoginResp>> loginByPassword(String token, String account,
                                                      String password, String clientId, String deviceToken);

    Observable<HttpResult<LoginResp>> loginByMobile(String token, String mobile,
                                                    String code, String clientId, String deviceToken, String businessCode);

    Observable<HttpResult<LoginResp>> sendLoginSms(String token, String postFix, String json);
}
