/*
 * clearCache empties the context's cache directory and reports success or an error text to the
 * view; requestAppStores asks PackageManager which activities handle a market details link for
 * this package and shows them as AppInfo rows or the empty state.
 */
package com.cytelor.life.mine.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.mine.contract.SettingModelApi;
import com.cytelor.life.mine.contract.SettingView;
import com.cytelor.life.mine.mvp.model.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: clears the app's cache directory, and lists the installed app stores that can show this
 * app's page.
 */
public class SettingPresenter extends BasePresenter<SettingModelApi, SettingView> {

    public SettingPresenter(SettingModelApi model, SettingView rootView) {
        super(model, rootView);
    }

    public void clearCache(Context context) {
        // The view hears success only when deleteAllInDir returns true; otherwise it gets the
        // error text.
        if (FileUtils.deleteAllInDir(context.getCacheDir())) {
            mRootView.clearCache();
        } else {
            mRootView.showError("清除缓存失败");
        }
    }

    public void requestAppStores(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        List<AppInfo> stores = new ArrayList<>();
        // Each matching activity yields its own ResolveInfo, so one store app with two such
        // activities would appear twice.
        for (ResolveInfo info : pm.queryIntentActivities(market, 0)) {
            stores.add(new AppInfo(info.activityInfo.packageName, info.loadLabel(pm).toString(), info.loadIcon(pm)));
        }
        if (stores.isEmpty()) {
            mRootView.showEmpty();
        } else {
            mRootView.showAppList(stores);
        }
    }
}
