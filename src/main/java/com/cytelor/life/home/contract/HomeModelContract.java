/*
 * Model contract for the home page: fetching the wrapped HomeBean response for a given url and
 * version.
 */
package com.cytelor.life.home.contract;

import com.calvatra.arms.mvp.IModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.home.mvp.model.entity.HomeBean;

import io.reactivex.Observable;

public interface HomeModelContract extends IModel {
  Observable<HttpResult<HomeBean>> fetchHome(String url, String version);
}
