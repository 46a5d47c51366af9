/*
 * Fetches the Android update description from the app-config API and decides from its version
 * numbers whether to show an update dialog. fetchUpdateInfo requests the config, unwraps its
 * Android update model and hands it to a callback. A caller can then pass that model to
 * checkUpdate, which shows an UpdateDialog when hasNewVersion reports a newer cversion. The update
 * is forced when mversion is also newer. Both comparisons use the hard-coded local version 3.0.0
 * read as the integer 30000.
 */
package com.cytelor.life.commonsdk.core;

import androidx.fragment.app.FragmentActivity;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateConfig;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateModel;
import com.cytelor.life.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.InputFilterUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AppUpdateHelper {

    /**
     * Returns the dialog it showed, or null when no newer version exists; isShowLatestVersion only
     * controls the "already latest" toast in the null case.
     */
    public static UpdateDialog checkUpdate(FragmentActivity activity, AppUpdateModel appUpdateModel, boolean isShowLatestVersion) {
        String mversion = appUpdateModel.getMversion();
        int mv = InputFilterUtils.parseInt(mversion);
        // The local version becomes an integer by turning each dot into a 0: "3.0.0" becomes
        // "30000", which parses to 30000, so server values are compared as plain integers against
        // that number.
        int cv = InputFilterUtils.parseInt("3.0.0".replace(".", "0"));
        if (hasNewVersion(appUpdateModel)) {
            UpdateDialog updateDialog = new UpdateDialog();
            //大版本强制更新
            if (cv < mv) {
                appUpdateModel.setForceUpdate(true);
            } else {
                appUpdateModel.setForceUpdate(false);
            }
            updateDialog.setData(appUpdateModel);
            updateDialog.show(activity.getSupportFragmentManager(), updateDialog.getTag());
            return updateDialog;
        } else {
            if (isShowLatestVersion) {
                com.blankj.utilcode.util.ToastUtils.showShort("已经是最新版本！");
            }
        }
        return null;
    }

    /**
     * Only cversion decides whether any dialog appears; with the local value 30000, a cversion of
     * 30001 or more returns true and 30000 returns false.
     */
    public static boolean hasNewVersion(AppUpdateModel appUpdateModel) {
        String cversion = appUpdateModel.getCversion();
        int cv = InputFilterUtils.parseInt(cversion);
        int localVer = InputFilterUtils.parseInt("3.0.0".replace(".", "0"));
        if (localVer < cv) {
            return true;
        }
        return false;
    }

    /**
     * The activity must also implement IView, because it is cast for the scheduler transformer and
     * for hideLoading in both outcomes.
     */
    public static void fetchUpdateInfo(FragmentActivity activity, UpdateInfoCallback callback) {
        ApiConfig config = RouteManager.getInstance().getAppConfigService().getApiConfig();
        String api = config.getAppConfigApi();
        AppComponent appComponent = com.calvatra.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity);
        // The request sends the config API address, the "appLoading" key, the same 30000 version
        // string, and the config version from ApiConfig.
        Observable<AppUpdateConfig> observable = appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getAppUpdateConfig(api,"appLoading", String.valueOf(30000), config.getConfigVersion())
                .compose(RequestUtils.applySchedulers((IView) activity));
        observable.subscribe(new ErrorHandleSubscriber<AppUpdateConfig>(appComponent.rxErrorHandler()) {
            @Override
            public void onNext(AppUpdateConfig appUpdateConfig) {
                ((IView)activity).hideLoading();
                // When the response has no data, neither callback method is called, so the caller
                // gets no signal on that path.
                if (callback != null && appUpdateConfig.getData() != null) {
                    callback.getInfoSuccess(appUpdateConfig.getData().getAndroidUpdate());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Calling super first lets the shared rxErrorHandler report the error before the
                // loading indicator is hidden and the callback is told.
                super.onError(t);
                ((IView)activity).hideLoading();
                if (callback != null) {
                    callback.getInfoFailure(t);
                }
            }
        });
    }

    /**
     * Receives either the unwrapped Android update model or the throwable from a failed request.
     */
    public interface UpdateInfoCallback {
        public void getInfoSuccess(AppUpdateModel appUpdateModel);

        public void getInfoFailure(Throwable t);
    }
}
