/*
 * Model for phone binding: it extends LoginModel for the graph, SMS and login calls and adds
 * bindPhone, which posts through LoginApi.loginWithBody with the caller's token.
 */
package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.login.BindModelContract;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.api.service.LoginApi;

import io.reactivex.Observable;

public class BindModel extends LoginModel implements BindModelContract {
    /**
     * Takes the RepositoryManager that BindModelFactory fetches from its provider.
     */
    public BindModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<LoginResp>> bindPhone(String token, String json) {
        // json is converted by RequestUtils.createJsonBody and not parsed into a request class.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).loginWithBody(token, RequestUtils.createJsonBody(json));
    }
}
