/*
 * Presenter with no behaviour of its own. It passes its two collaborators to BasePresenter and
 * holds an RxErrorHandler that ActInjectorPresenter_MembersInjector sets after construction.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.contract.BaseView;
import com.cytelor.life.commonsdk.contract.SharePresenter2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ActInjectorPresenter extends BasePresenter<BaseView, SharePresenter2> {

    RxErrorHandler errorHandler;

    public ActInjectorPresenter(BaseView model, SharePresenter2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
