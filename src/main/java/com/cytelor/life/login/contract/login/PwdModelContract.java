package com.cytelor.life.login.contract.login;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.mvp.model.entity.LoginResp;

import io.reactivex.Observable;

/**
 * Extends IModel directly rather than AuthModel, so PwdModel has no graph or SMS calls.
 */
public interface PwdModelContract extends com.calvatra.arms.mvp.IModel {
    Observable<HttpResult<LoginResp>> verifyPassword(String token, String password);

    Observable<HttpResult<LoginResp>> resetPasswordBySms(String token, String account,
                                                         String password, String relPassword);
}
