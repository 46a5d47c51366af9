/*
 * Model contract for the mine screen. One call fetches the user's MineBean data and the other
 * fetches the MineConfigBean page config, and each returns an Observable of an HttpResult.
 */
package com.cytelor.life.mine.contract;

import com.calvatra.arms.mvp.IModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.mine.mvp.model.entity.MineConfigBean;

import io.reactivex.Observable;

public interface MineModelApi extends IModel {
    Observable<HttpResult<MineBean>> getMineData(String url, String param);

    Observable<HttpResult<MineConfigBean>> getMineConfig(String url, String params);

}
