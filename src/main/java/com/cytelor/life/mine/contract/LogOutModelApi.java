/*
 * Model contract for a logout request that returns an Observable of an HttpResult wrapping
 * BaseResp for a given URL and parameter string.
 */
package com.cytelor.life.mine.contract;

import com.calvatra.arms.mvp.IModel;
import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.HttpResult;

import io.reactivex.Observable;

public interface LogOutModelApi extends IModel {

    Observable<HttpResult<BaseResp>> logOut(String url,String params);
}
