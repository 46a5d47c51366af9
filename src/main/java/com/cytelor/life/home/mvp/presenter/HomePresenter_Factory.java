/*
 * Builds HomePresenter objects for Dagger from five providers: model, view, error handler, and the
 * two injected lists. get() reads each provider once per call and hands the values, in constructor
 * order, to newInstance, which calls the presenter's constructor. create wraps the providers
 * without calling them, so nothing is resolved until get() runs. A caller that already holds the
 * values can call newInstance directly and skip the providers.
 */
package com.cytelor.life.home.mvp.presenter;

import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.contract.HomeView;
import com.cytelor.life.home.mvp.model.HomeModel;
import com.cytelor.life.home.mvp.model.entity.CourseBean;

import java.util.List;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeModel> modelProvider;

  private final Provider<HomeView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The presenter stores these lists as passed and drops its references to them in onDestroy.
   */
  private final Provider<List<RouteItemModel>> routeItemsProvider;

  private final Provider<List<CourseBean>> coursesProvider;

  public HomePresenter_Factory(
      Provider<HomeModel> modelProvider,
      Provider<HomeView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<List<RouteItemModel>> routeItemsProvider,
      Provider<List<CourseBean>> coursesProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routeItemsProvider = routeItemsProvider;
    this.coursesProvider = coursesProvider;
  }

  @Override
  public HomePresenter get() {
    // A new presenter is built on every call; whether the lists or the view are shared between
    // presenters depends only on what the providers return.
    return newInstance(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(),
        routeItemsProvider.get(), coursesProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<HomeModel> modelProvider,
      Provider<HomeView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<List<RouteItemModel>> routeItemsProvider,
      Provider<List<CourseBean>> coursesProvider) {
    return new HomePresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider,
        routeItemsProvider, coursesProvider);
  }

  public static HomePresenter newInstance(HomeModel model, HomeView rootView,
      RxErrorHandler errorHandler, List<RouteItemModel> routeItems, List<CourseBean> courses) {
    return new HomePresenter(model, rootView, errorHandler, routeItems, courses);
  }
}
