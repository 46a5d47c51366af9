/*
 * Creates MainPresenter from three providers and fills in its error handler; DaggerMainComponent
 * wraps this factory in DoubleCheck, which is what keeps one presenter per component.
 */
package com.cytelor.life.main.mvp.presenter;

import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.main.contract.view.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<CommonModel> modelProvider;

    private final Provider<MainView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MainPresenter_Factory(
            Provider<CommonModel> modelProvider,
            Provider<MainView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MainPresenter get() {
        // Each call reads all three providers afresh and returns a new presenter; nothing is
        // cached here, so repeated calls outside DoubleCheck give distinct presenters.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MainPresenter_Factory create(
            Provider<CommonModel> modelProvider,
            Provider<MainView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new MainPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static MainPresenter newInstance(
            Provider<CommonModel> modelProvider,
            Provider<MainView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor takes only model and view, so errorHandler stays null until the next
        // line sets it; anything that subscribed during construction would have no handler.
        MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
        MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
