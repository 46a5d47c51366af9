/*
 * Model for registration. It extends LoginModel for the shared calls and implements
 * registerAccount by parsing the json into a RegisterReq, building a form from it and posting
 * through LoginApi.loginWithForm, the same endpoint method ForgetModel uses.
 */
package com.cytelor.life.login.mvp.model;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.utils.RequestBodyBuilder;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.login.RegisterModelContract;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.RegisterReq;
import com.cytelor.life.login.mvp.model.api.service.LoginApi;

import io.reactivex.Observable;

public class RegisterModel extends LoginModel implements RegisterModelContract {

    public RegisterModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<LoginResp>> registerAccount(String token, String json) {
        // The parse runs before any Observable is built, so a parse exception escapes this call
        // directly rather than arriving as onError.
        RegisterReq registerReq = JSON.parseObject(json, RegisterReq.class);
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
               .loginWithForm(token, RequestBodyBuilder.build(registerReq));
    }
}
