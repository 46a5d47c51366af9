/*
 * Home page model that gets the HomeApi Retrofit service from the RepositoryManager and sends the
 * home request. The result is returned as an unsubscribed Observable for the caller to subscribe
 * to.
 */
package com.cytelor.life.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.home.contract.HomeModelContract;
import com.cytelor.life.home.mvp.model.api.HomeApi;
import com.cytelor.life.home.mvp.model.entity.HomeBean;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements HomeModelContract {
  public HomeModel(RepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<HttpResult<HomeBean>> fetchHome(String url, String version) {
    // The url is the whole address, and the propertyCode, appVersion and configVersion queries get
    // "homeApp", the text "30000" and the caller's version.
    return mRepositoryManager.obtainRetrofitService(HomeApi.class).getHome(url, "homeApp", String.valueOf(30000), version);
  }
}
