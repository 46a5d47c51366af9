/*
 * Model for a password screen, built on CommonModel rather than LoginModel, so it has none of the
 * LoginModel calls. verifyPassword forwards the token and password to LoginApi.loginWithToken, and
 * resetPasswordBySms forwards its arguments to changePassword.
 */
package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.contract.login.PwdModelContract;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.api.service.LoginApi;

import io.reactivex.Observable;

public class PwdModel extends CommonModel implements PwdModelContract {

    public PwdModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<LoginResp>> verifyPassword(String token, String password) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).loginWithToken(token, password);
    }

    @Override
    public Observable<HttpResult<LoginResp>> resetPasswordBySms(String token, String account,
                                                                String password, String relPassword) {

        // Two fixed literals sit between account and the passwords; both passwords are forwarded
        // without being compared here.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).changePassword(token, account, "2", "1", password, relPassword);
    }
}
