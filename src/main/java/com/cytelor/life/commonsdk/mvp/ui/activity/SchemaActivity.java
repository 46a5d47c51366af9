/*
 * Handles an incoming link intent, forwards it to the app's route system, and then closes itself.
 * onCreate URL-decodes the intent data, strips the fixed scheme prefix so JSON remains, and parses
 * it into an EbizRoute. If MainActivity is already in the activity stack, the route is followed
 * directly. Otherwise the app is started through the splash screen, carrying the route's extra and
 * flag. Any throwable is printed and reported to Bugly.
 */
package com.cytelor.life.commonsdk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.tencent.bugly.crashreport.CrashReport;

import timber.log.Timber;

import java.net.URLDecoder;

public class SchemaActivity extends EbizBaseActivity {
    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getIntent() != null && getIntent().getData() != null) {
                String routerParam = getIntent().getData().toString();
                if (!TextUtils.isEmpty(routerParam)) {
                    routerParam = URLDecoder.decode(routerParam, "UTF-8");
                    // What remains after the prefix is removed should be the EbizRoute JSON; a
                    // link without the prefix reaches the parser unchanged.
                    routerParam = routerParam.replace("com.cytelor.life://native?universal=", "");
                }
                Timber.tag(TAG).d("routerParam=%s", routerParam);
                EbizRoute ebizRoute = JSON.parseObject(routerParam, EbizRoute.class);

                // MainActivity is looked up by class name; if that class cannot be found, the
                // throw lands in the catch block below.
                Class<Activity> mainActClz = (Class<Activity>) Class.forName("com.cytelor.life.main.mvp.ui.activity.MainActivity");
                if (ActivityUtils.isActivityExistsInStack(mainActClz)) {//app已启动
                    if (ebizRoute != null) {
                        RouteManager.getInstance().navigation(this, ebizRoute);
                    } else {
                        RouteManager.getInstance().navigation("/main/MainActivity");
                    }
                    Timber.tag(TAG).d("app已启动 跳转");
                } else {
                    if (ebizRoute != null) {
                        RouteExtraModel extraModel = ebizRoute.getExtra();
                        // The route's flag is copied into its extra, so the splash screen receives
                        // both in one object.
                        extraModel.setFlag(ebizRoute.getFlag());
                        RouteManager.getInstance().navigation("/splash/SplashActivity", extraModel);
                    } else {
                        RouteManager.getInstance().navigation("/splash/SplashActivity");
                    }
                    Timber.tag(TAG).d("启动app");
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            CrashReport.postCatchedException(throwable);
        }
        // finish() sits after the try, so this activity closes whether routing succeeded or threw.
        finish();
    }

    @Override
    protected void reloadDataSafe() {

    }
}
