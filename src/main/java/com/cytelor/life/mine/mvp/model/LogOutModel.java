/*
 * Carries out the logout request by making the shared ApiService checkUnbind call through the
 * repository manager's Retrofit service.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.mine.contract.LogOutModelApi;

import io.reactivex.Observable;

public class LogOutModel extends BaseModel implements LogOutModelApi {

    public LogOutModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<BaseResp>> logOut(String url, String params) {
        // Logout reuses checkUnbind with the caller's url and params, while
        // SettingModel.fetchSettings makes the same call with only a url.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkUnbind(url, params, "");
    }
}
