package com.cytelor.life.home.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.Gson;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.contract.FunctionsView;
import com.cytelor.life.home.mvp.model.FunctionsModel;
import com.cytelor.life.home.mvp.model.entity.HomeIconBean;
import com.cytelor.life.home.mvp.model.entity.SaveFunctionBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Shortcut management: the home page's functions as HomeCache keeps them (all of them, and those
 * selected for the home page), fetched from the server while none is kept, and the storing of a
 * new selection.
 */
public class FunctionsPresenter extends BasePresenter<FunctionsModel, FunctionsView> {

  private RxErrorHandler errorHandler;

  public FunctionsPresenter(FunctionsModel model, FunctionsView rootView, RxErrorHandler errorHandler) {
    super(model, rootView);
    this.errorHandler = errorHandler;
  }

  /**
   * Shows the kept functions; while none is kept, the server's are kept first (the selection in the
   * order of its keys). A failed answer shows nothing.
   */
  public void loadFunctions() {
    if (!HomeCache.getHomeIcons().isEmpty()) {
      mRootView.setFunctions(getFunctions());
      return;
    }
    mModel.fetchFunctions(RouteManager.getInstance().getAppConfigService().getApiConfig().getFunctionApi())
        .compose(RequestUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<HomeIconBean>(errorHandler) {
          @Override
          public void onNext(HomeIconBean functions) {
            Gson gson = new Gson();
            HomeCache.saveHomeIcons(gson.toJson(functions.getTotal()),
                gson.toJson(byKeys(functions.getSelectedKey(), functions.getTotal())));
            mRootView.setFunctions(functions);
          }
        });
  }

  /**
   * All functions, and the keys of the selected ones in their order.
   */
  public HomeIconBean getFunctions() {
    HomeIconBean functions = new HomeIconBean();
    functions.setTotal(HomeCache.getHomeIcons());
    ArrayList<String> keys = new ArrayList<>();
    for (RouteItemModel item : HomeCache.getSelectedHomeIcons()) {
      keys.add(item.getKey());
    }
    functions.setSelectedKey(keys);
    return functions;
  }

  /**
   * Stores the functions of the given keys, in that order, as the selection; all functions stay.
   * Stored as the fields are (routes stay JSON text), as the home data is.
   */
  public void saveFunctions(SaveFunctionBean selection) {
    ArrayList<RouteItemModel> total = HomeCache.getHomeIcons();
    ArrayList<RouteItemModel> selected = byKeys(selection.getAgentIcon(), total);
    Gson gson = new Gson();
    HomeCache.saveHomeIcons(gson.toJson(total), gson.toJson(selected));
  }

  /**
   * The functions of the given keys, in the keys' order.
   */
  public static ArrayList<RouteItemModel> byKeys(List<String> keys, List<RouteItemModel> all) {
    ArrayList<RouteItemModel> found = new ArrayList<>();
    for (String key : keys) {
      for (RouteItemModel item : all) {
        if (key.equals(item.getKey())) {
          found.add(item);
        }
      }
    }
    return found;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }
}
