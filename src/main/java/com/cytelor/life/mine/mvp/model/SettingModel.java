/*
 * Carries out the settings request by calling the shared ApiService checkUnbind with only the URL
 * from the caller.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.mine.contract.SettingModelApi;

import io.reactivex.Observable;

public class SettingModel extends BaseModel implements SettingModelApi {


    public SettingModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<BaseResp>> fetchSettings(String url) {
        // Both extra checkUnbind arguments are empty strings here, unlike LogOutModel, which
        // passes its params as the second argument.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkUnbind(url, "", "");
    }
}
