/*
 * Contract for the registration model; RegisterModel parses the json into a RegisterReq and posts
 * it as a form.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.AuthModel;
import com.cytelor.life.login.mvp.model.entity.LoginResp;

import io.reactivex.Observable;

public interface RegisterModelContract extends AuthModel {
    Observable<HttpResult<LoginResp>> registerAccount(String s, String json);
}
