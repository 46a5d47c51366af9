/*
 * Retrofit declaration of two POST calls. The caller passes the full URL through @Url and a
 * ready-made RequestBody, and each call returns an RxJava Observable of the wrapped HttpResult.
 */
package com.cytelor.life.commonsdk.mvp.model.api.service;

import com.alibaba.fastjson.JSONObject;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.face.FaceCheckResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FaceService {

    @POST
    Observable<HttpResult<FaceCheckResp>> faceCheck(@Url String host, @Body RequestBody body);

    @POST
    Observable<HttpResult<JSONObject>> faceResult(@Url String host, @Body RequestBody body);
}
