/*
 * Retrofit interface for the mine screen's two endpoints, each of which receives its full address
 * at call time through @Url.
 */
package com.cytelor.life.mine.mvp.model.api;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.mine.mvp.model.entity.MineConfigBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MineApiService {

     /**
      * POSTs the given body to url, and the response is decoded into an HttpResult wrapping
      * MineBean.
      */
     @POST
     Observable<HttpResult<MineBean>> postMineData(@Url String url,@Body RequestBody postBody);

     /**
      * GETs url with three query parameters, which MineModel fills with appmine, 30000 and its
      * caller's params.
      */
     @GET
     Observable<HttpResult<MineConfigBean>> fetchMineConfig(@Url String url,@Query("propertyCode") String key, @Query("appVersion") String appVersion,
                                                            @Query("configVersion") String configVersion);

}
