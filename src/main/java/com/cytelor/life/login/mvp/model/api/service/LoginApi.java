/*
 * Declares the Retrofit endpoints the login module calls: login by one-click token, password, SMS
 * code, third party, saved token or form, plus registration, account check, image and SMS code
 * requests, password changes, and file download. Every method takes its full target address
 * through @Url, so the caller picks the endpoint on each call and no path is fixed here. Each call
 * is wrapped in an RxJava Observable, and with Retrofit's RxJava adapter no request is sent until
 * that Observable is subscribed. Every method except downloadFile decodes into an HttpResult of a
 * response entity. downloadFile yields the raw ResponseBody, and its @Streaming annotation lets
 * the body be read as it arrives instead of being buffered whole.
 */
package com.cytelor.life.login.mvp.model.api.service;

import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.login.mvp.model.entity.CheckResp;
import com.cytelor.life.login.mvp.model.entity.GraphResp;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.OLPhoneResp;
import com.cytelor.life.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface LoginApi {

    /**
     * 一键登录
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST
    Observable<HttpResult<LoginResp>> loginByOneLogin(@Url String url, @Header("oneLoginToken") String oneToken, @Body RequestBody body);

    /**
     * 获取图片验证码
     */
    @GET
    Observable<HttpResult<GraphResp>> getGraph(@Url String url);

    /**
     * 下载文件
     */
    @Streaming
    @GET()
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 使用 token 登录
     */
    @POST
    Observable<HttpResult<LoginResp>> loginWithToken(@Url String url, @Header("token") String token);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<LoginResp>> loginByPassword(@Url String url, @Field("loginflag") String loginflag, @Field("name") String name, @Field("password") String password,
                                                      @Field("graphId") String graphId, @Field("graphCode") String graphCode, @Field("isRefresh") String isRefresh,
                                                      @Field("type") String type, @Field("system") String system);

    /**
     * 表单登录
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<LoginResp>> loginWithForm(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 第三方登录
     */
    @GET
    Observable<HttpResult<LoginResp>> loginByThirdParty(@Url String url, @Query("code") String code, @Query("isLogin") String isLogin,
                                                        @Query("thirdType") String thirdType, @Query("isRefresh") String isRefresh, @Query("type") String type, @Query("system") String system);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<LoginResp>> register(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 验证码登录
     */
    @GET
    Observable<HttpResult<LoginResp>> loginBySms(@Url String url, @Query("loginflag") String loginflag,
                                                 @Query("name") String name, @Query("smsId") String smsId,
                                                 @Query("smsCode") String smsCode, @Query("graphId") String graphId,
                                                 @Query("graphCode") String graphCode, @Query("isRefresh") String isRefresh,
                                                 @Query("type") String type, @Query("system") String system);


    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SmsIdResp>> getSmsId(@Url String url, @FieldMap Map<String, Object> params);


    /**
     * 获取手机号一键登录
     */
    @POST
    Observable<HttpResult<OLPhoneResp>> getOneLoginPhone(@Url String url, @Body RequestBody body);

    /**
     * 手机是否注册
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CheckResp>> checkAccount(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 忘记密码
     */
    @POST
    Observable<HttpResult<LoginResp>> forgotPassword(@Url String url, @Body RequestBody body);


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<LoginResp>> changePassword(@Url String url, @Header("token") String token, @Field("passwordType") String passwordType,
                                                     @Field("passwordSubType") String passwordSubType,
                                                     @Field("password") String password, @Field("newPassword") String newPassword);

    /**
     * JSON 请求登录（绑定手机号）
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST
    Observable<HttpResult<LoginResp>> loginWithBody(@Url String url, @Body RequestBody body);
}
