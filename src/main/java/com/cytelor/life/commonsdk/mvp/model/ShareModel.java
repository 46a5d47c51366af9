/*
 * Model that sends a JSON string to a URL chosen by the caller through the ShareService Retrofit
 * interface and returns the poster card result as an Observable. It also holds an RxErrorHandler
 * that ShareModel_MembersInjector sets from outside, and onDestroy clears it after the base
 * cleanup.
 */
package com.cytelor.life.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.contract.PosterCardView;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.mvp.model.api.service.ShareService;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareResp;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareModel extends CommonModel implements PosterCardView {

    RxErrorHandler mErrorHandler;

    public ShareModel(RepositoryManager repositoryManager) {
        super(repositoryManager);


    }


    @Override
    public Observable<HttpResult<ShareResp>> getPosterCard(String url, String param) {
        // The param string is sent as is, as a UTF-8 JSON body, and nothing here checks that it is
        // valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);

        // No request runs here. The call starts only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ShareService.class).getPosterCard(url, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

}
