package com.cytelor.life.home.mvp.model.api;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.home.mvp.model.entity.HomeBean;
import com.cytelor.life.home.mvp.model.entity.HomeIconBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The address comes wholly from the url argument; getHome's other three values become query
 * parameters.
 */
public interface HomeApi {
  // 首页数据
  @GET
  Observable<HttpResult<HomeBean>> getHome(@Url String url, @Query("propertyCode") String propertyCode, @Query("appVersion") String appVersion, @Query("configVersion") String config);

  // 全部功能及首页已选功能
  @GET
  Observable<HttpResult<HomeIconBean>> getFunctions(@Url String url);
}
