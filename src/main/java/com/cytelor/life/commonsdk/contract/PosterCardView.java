package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.a_2;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareResp;

import io.reactivex.Observable;

public interface PosterCardView extends a_2 {

    /**
     * Type and url are passed through unchanged; the result wraps a ShareResp.
     */
    public Observable<HttpResult<ShareResp>> getPosterCard(String type, String url);
}
