/*
 * Fetches the mine screen's user data and page config through a MineApiService that is obtained
 * from the repository manager on each call. The data request is a POST whose JSON body is built
 * from the caller's parameter string, and the config request is a GET with fixed query values.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.mine.contract.MineModelApi;
import com.cytelor.life.mine.mvp.model.api.MineApiService;
import com.cytelor.life.mine.mvp.model.entity.MineConfigBean;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineModelApi {
    public MineModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<MineBean>> getMineData(String url, String params) {
        // RequestUtils.createJsonBody turns params into the RequestBody that postMineData sends.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).postMineData(url,RequestUtils.createJsonBody(params));
    }


    @Override
    public Observable<HttpResult<MineConfigBean>> getMineConfig(String url, String params) {

        // propertyCode and appVersion are fixed, and the caller's params becomes configVersion;
        // for example, params "5" gives propertyCode=appmine, appVersion=30000 and
        // configVersion=5.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).fetchMineConfig(url,"appmine", String.valueOf(30000), params);
    }
}
