/*
 * Model contract with one call that returns an Observable of an HttpResult wrapping a ShareResp,
 * for a given type and url.
 */
package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.IModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareResp;

import io.reactivex.Observable;

public interface PosterCardView extends IModel {

    public Observable<HttpResult<ShareResp>> getPosterCard(String type, String url);
}
