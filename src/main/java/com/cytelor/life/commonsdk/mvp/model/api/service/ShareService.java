/*
 * Retrofit declaration of the poster request. The caller supplies the full endpoint URL and a
 * prepared RequestBody, and gets back an Observable that emits an HttpResult wrapping ShareResp.
 */
package com.cytelor.life.commonsdk.mvp.model.api.service;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShareService {

    /**
     * 获取海报信息
     */
    @POST
    Observable<HttpResult<ShareResp>> getPosterCard(@Url String host, @Body RequestBody body);
}
