/*
 * Model contract for the settings screen's one request, which takes only a URL and yields an
 * Observable of an HttpResult wrapping BaseResp.
 */
package com.cytelor.life.mine.contract;

import com.calvatra.arms.mvp.IModel;
import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.HttpResult;

import io.reactivex.Observable;

public interface SettingModelApi extends IModel {

    Observable<HttpResult<BaseResp>> fetchSettings(String url);
}
