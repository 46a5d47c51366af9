/*
 * Loads the share poster for ShareActivity. loadPosterCard shows the loading indicator, posts the
 * JSON to the configured share endpoint through the model, and hands the returned download URL to
 * the view. The endpoint config is read once, at construction, from RouteManager. errorHandler is
 * set by SharePresenter_MembersInjector and cleared in onDestroy.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.contract.PosterCardView;
import com.cytelor.life.commonsdk.contract.ShareView;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareResp;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SharePresenter extends BasePresenter<PosterCardView, ShareView> {

    RxErrorHandler errorHandler;

    private final ApiConfig apiConfig;

    public SharePresenter(PosterCardView model, ShareView view) {
        super(model, view);
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    public void loadPosterCard(String json) {
        mRootView.showLoading();
        mModel
        .getPosterCard(apiConfig.getSharePostApi(), json)
        .compose(RequestUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<ShareResp>(errorHandler) {
            @Override
            public void onNext(ShareResp shareResp) {
                // On a null response the loading indicator is hidden here. Otherwise it stays up
                // until the view's image load finishes and hides it.
                if (shareResp != null) {
                    mRootView.showShareUrl(shareResp.getDownloadUrl());
                }else {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError first routes the error through the RxErrorHandler; the extra
                // handling and hiding the loading indicator follow.
                super.onError(t);
                RequestUtils.handleError(t);
                mRootView.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
