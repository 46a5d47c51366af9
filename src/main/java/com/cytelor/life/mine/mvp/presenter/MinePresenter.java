package com.cytelor.life.mine.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.google.gson.JsonObject;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.mine.contract.MineModelApi;
import com.cytelor.life.mine.contract.MineView;
import com.cytelor.life.mine.mvp.model.entity.MineConfigBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Mine tab page presenter: the signed-in user's profile (mineApi) and the page config (propertyCode
 * appmine). Both run without the loading dialog, as the page already shows its cached data.
 */
public class MinePresenter extends BasePresenter<MineModelApi, MineView> {

    /**
     * Set by MinePresenterMembersInjector after construction.
     */
    RxErrorHandler errorHandler;

    private ApiConfig apiConfig;

    public MinePresenter(MineModelApi model, MineView rootView) {
        super(model, rootView);
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    /**
     * The user's profile for the stored token.
     */
    public void requestMineData(String token) {
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        params.addProperty("system", "gh");
        params.addProperty("type", "app");
        mModel.getMineData(apiConfig.getMineApi(), params.toString())
                .compose(RequestUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
                    @Override
                    public void onNext(MineBean mineBean) {
                        mRootView.showMineData(mineBean);
                    }
                });
    }

    public void requestMineConfig() {
        mModel.getMineConfig(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RequestUtils.applySchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<MineConfigBean>(errorHandler) {
                    @Override
                    public void onNext(MineConfigBean mineConfigBean) {
                        // A config without data leaves the page on what it shows.
                        if (mineConfigBean.getData() != null) {
                            mRootView.showMineConfig(mineConfigBean);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
