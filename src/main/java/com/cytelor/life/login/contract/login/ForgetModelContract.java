/*
 * Contract for the password-reset model; ForgetModel parses the json into a ForgetReq and posts it
 * as a form.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.AuthModel;
import com.cytelor.life.login.mvp.model.entity.LoginResp;

import io.reactivex.Observable;

public interface ForgetModelContract extends AuthModel {
    Observable<HttpResult<LoginResp>> resetPassword(String postFix, String json);
}
