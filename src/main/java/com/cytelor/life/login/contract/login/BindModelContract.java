/*
 * Contract for the model behind phone binding; BindModel meets it by extending LoginModel, so the
 * AuthModel calls come from there.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.AuthModel;
import com.cytelor.life.login.mvp.model.entity.LoginResp;

import io.reactivex.Observable;

/**
 * Adds phone binding. BindModel passes json through RequestUtils.createJsonBody.
 */
public interface BindModelContract extends AuthModel {
    Observable<HttpResult<LoginResp>> bindPhone(String token, String json);
}
