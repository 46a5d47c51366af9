/*
 * Model contract that fetches message-center content as an Observable of an HttpResult wrapping
 * MsgDTO, given a URL and a parameter string.
 */
package com.cytelor.life.mine.contract;

import com.calvatra.arms.mvp.IModel;
import com.cytelor.life.commonsdk.model.HttpResult;
import com.cytelor.life.commonsdk.model.msg.MsgDTO;

import io.reactivex.Observable;

public interface MsgModelApi extends IModel {

    Observable<HttpResult<MsgDTO>> getMsgContent(String url, String params);
}
