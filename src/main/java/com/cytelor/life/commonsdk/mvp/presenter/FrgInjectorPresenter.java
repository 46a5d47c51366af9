/*
 * Presenter with no behaviour of its own. It passes a HomeView and an AppPresenter to
 * BasePresenter and holds an RxErrorHandler that FrgInjectorPresenter_MembersInjector sets after
 * construction.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.contract.AppPresenter;
import com.cytelor.life.commonsdk.contract.HomeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FrgInjectorPresenter extends BasePresenter<HomeView, AppPresenter> {

    RxErrorHandler errorHandler;

    public FrgInjectorPresenter(HomeView model, AppPresenter rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
