/*
 * Model contract that fetches a file by URL as an Observable emitting its ResponseBody.
 */
package com.cytelor.life.commonsdk.base;

import com.calvatra.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface FileDownloadView extends IModel {
    Observable<ResponseBody> downloadFile(String url);
}
