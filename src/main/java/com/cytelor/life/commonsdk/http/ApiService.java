/*
 * Declares the Retrofit endpoints of the common SDK as RxJava Observables. Every method takes the
 * full request address through @Url, so callers choose the endpoint on each call rather than
 * through fixed paths. Most responses come wrapped in HttpResult, while downloadFile returns the
 * raw ResponseBody. CommonModel gets this interface from the RepositoryManager and forwards calls
 * to it.
 */
package com.cytelor.life.commonsdk.http;

import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.TokenResp;
import com.cytelor.life.commonsdk.model.UploadImageResult;
import com.cytelor.life.commonsdk.model.msg.MsgDTO;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateConfig;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The token goes out as a query parameter here, unlike checkUnbind, which sends it as a
     * request header.
     */
    @GET
    Observable<HttpResult<TokenResp>> checkToken(@Url String url, @Query("token") String token);

    @GET
    Observable<HttpResult<BaseResp>> checkUnbind(@Url String url, @Header("token") String token, @Query("isUnbind") String isUnbind);

    @GET
    Observable<HttpResult<AppUpdateConfig>> getAppUpdateConfig(@Url String url,
                                                               @Query("propertyCode") String propertyCode,
                                                               @Query("appVersion") String appVersion,
                                                               @Query("configVersion") String configVersion);

    /**
     * 下载文件，如果是大文件要使用该注解，否则会造成OOM
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @Multipart
    @POST
    Observable<HttpResult<UploadImageResult>> uploadImage(@Url String url, @Part MultipartBody.Part file);

    @POST
    Observable<HttpResult<MsgDTO>> getMsgContent(@Url String url, @Body RequestBody body);

    /**
     * The refreshToken query takes the parameter named body, and the type query takes the
     * parameter named client, so check parameter order rather than names when calling.
     */
    @GET
    Observable<HttpResult<TokenResp>> refreshToken(@Url String url, @Query("refreshToken") String body, @Query("type")String  client,@Query("system") String system);


    @POST
    Observable<HttpResult<com.cytelor.life.commonsdk.model.MineBean>> getUserInfo(@Url String url, @Body RequestBody body);

    /**
     * Each part in the list is sent as its own multipart part, yet the result type is the same
     * single UploadImageResult that uploadImage returns.
     */
    @Multipart
    @POST
    Observable<HttpResult<UploadImageResult>> uploadMultiImages(@Url String url, @Part List<MultipartBody.Part> file);

}
