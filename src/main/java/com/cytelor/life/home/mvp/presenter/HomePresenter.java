package com.cytelor.life.home.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.Gson;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.contract.HomeModelContract;
import com.cytelor.life.home.contract.HomeView;
import com.cytelor.life.home.mvp.model.entity.CourseBean;
import com.cytelor.life.home.mvp.model.entity.HomeBean;
import com.cytelor.life.home.mvp.model.entity.HomeData;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Home tab page presenter: fetches the home config (homeApi, propertyCode homeApp), keeps it as the
 * cached home data for the next start and for the product pages, then hands it and its pop-up to
 * the view. The request runs without the loading dialog, as the page already shows its cached data.
 */
public class HomePresenter extends BasePresenter<HomeModelContract, HomeView> {

  private RxErrorHandler errorHandler;

  private List<RouteItemModel> routeItems;

  private List<CourseBean> courses;

  private ApiConfig apiConfig;

  public HomePresenter(HomeModelContract model, HomeView rootView, RxErrorHandler errorHandler,
                       List<RouteItemModel> routeItems, List<CourseBean> courses) {
    super(model, rootView);
    this.errorHandler = errorHandler;
    this.routeItems = routeItems;
    this.courses = courses;
    apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
  }

  public void requestHomeData() {
    mModel.fetchHome(apiConfig.getHomeApi(), apiConfig.getConfigVersion())
        .compose(RequestUtils.applySchedulers(mRootView, false))
        .subscribe(new ErrorHandleSubscriber<HomeBean>(errorHandler) {
          @Override
          public void onNext(HomeBean homeBean) {
            HomeData homeData = homeBean.getData();
            // An answer without data leaves the page on what it shows.
            if (homeData == null) {
              mRootView.finishRefresh(true);
              return;
            }
            // Stored as the fields came (routes stay JSON text), before the product pages read it.
            HomeCache.saveHomeData(new Gson().toJson(homeData));
            mRootView.showHomeData(homeData);
            mRootView.showPop(homeData.getPop());
            mRootView.finishRefresh(true);
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            mRootView.finishRefresh(false);
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.routeItems = null;
    this.courses = null;
  }
}
