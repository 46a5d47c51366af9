/*
 * Model for the password reset screen. It extends LoginModel for the shared calls and implements
 * resetPassword by parsing the json into a ForgetReq, building a form from it and posting through
 * LoginApi.loginWithForm.
 */
package com.cytelor.life.login.mvp.model;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.utils.RequestBodyBuilder;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.login.ForgetModelContract;
import com.cytelor.life.login.mvp.model.entity.ForgetReq;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.api.service.LoginApi;

import io.reactivex.Observable;

public class ForgetModel extends LoginModel implements ForgetModelContract {

    public ForgetModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<LoginResp>> resetPassword(String token, String json) {
        // Parsing runs before the Observable exists, so any parse exception is thrown from this
        // call rather than delivered to the subscriber as onError.
        ForgetReq forgetReq = JSON.parseObject(json, ForgetReq.class);
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .loginWithForm(token, RequestBodyBuilder.build(forgetReq));
    }
}
