/*
 * A thin model layer over ApiService: each method gets the Retrofit service from the inherited
 * mRepositoryManager and forwards to the matching endpoint, returning its Observable unchanged.
 * The two JSON endpoints take the body as a String and wrap it in a RequestBody first. With
 * Retrofit's RxJava adapter, no request is sent until the returned Observable is subscribed.
 */
package com.cytelor.life.commonsdk.http;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.UploadImageResult;
import com.cytelor.life.commonsdk.model.msg.MsgDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CommonModel extends BaseModel {

    public CommonModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<ResponseBody> downloadFile(String url) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).downloadFile(url);
    }

    public Observable<HttpResult<UploadImageResult>> uploadImage(String url, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadImage(url, file);
    }

    public Observable<HttpResult<MsgDTO>> getMsgContent(String url, String body) {
        // The body string is sent exactly as given with a UTF-8 JSON content type; it is not
        // checked or serialized here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        Observable<HttpResult<MsgDTO>> msgContentObservable = mRepositoryManager.obtainRetrofitService(ApiService.class).getMsgContent(url, requestBody);
        return msgContentObservable;
    }

    public Observable<HttpResult<MineBean>> getUserInfo(String url, String body) {
        // Unlike getMsgContent, this JSON body is built through RequestUtils rather than inline,
        // so any change to its media type belongs there.
        RequestBody requestBody = RequestUtils.createJsonBody(body);
        Observable<HttpResult<MineBean>> msgContentObservable = mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(url, requestBody);
        return msgContentObservable;
    }

    public Observable<HttpResult<UploadImageResult>> uploadMultiImages(String url, List<MultipartBody.Part> file) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadMultiImages(url, file);
    }
}
