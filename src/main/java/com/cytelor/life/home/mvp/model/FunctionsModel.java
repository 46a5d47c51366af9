package com.cytelor.life.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.home.contract.FunctionsContract;
import com.cytelor.life.home.mvp.model.api.HomeApi;
import com.cytelor.life.home.mvp.model.entity.HomeIconBean;

import io.reactivex.Observable;

/**
 * 功能页面
 */
public class FunctionsModel extends CommonModel implements FunctionsContract {
    public FunctionsModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All functions and the keys of those selected for the home page; url is the whole address.
     */
    public Observable<HttpResult<HomeIconBean>> fetchFunctions(String url) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getFunctions(url);
    }
}
