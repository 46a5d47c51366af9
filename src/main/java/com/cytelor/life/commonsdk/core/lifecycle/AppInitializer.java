/*
 * Runs the app start-up sequence as an AppLifecycles hook; attachBaseContext and onTerminate do
 * nothing. onCreate sets per-process WebView storage and screen adaptation, then the integration
 * framework, routing and the app config service, then a series of SDKs, and last a
 * foreground/background listener. Order matters where later steps read earlier state: the AMap,
 * Bugly, OneLogin and TalkingData ids all come from getApiConfig() after initConfig has run.
 */
package com.cytelor.life.commonsdk.core.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.calvatra.arms.base.delegate.AppLifecycles;
import com.calvatra.arms.integration.IntegrationManager;
import com.calvatra.imagepicker.ImagePicker;
import com.facebook.stetho.Stetho;
import com.cytelor.amap.AMapConfig;
import com.cytelor.life.commonsdk.core.AppResponseErrorListener;
import com.cytelor.life.commonsdk.core.ImagePickerGlideLoader;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ChannelUtils;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.onelogin.OneLoginManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;

import cn.jpush.android.api.JPushInterface;
import crash.report.bugly.util.CrashReportHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import timber.log.Timber;

public class AppInitializer implements AppLifecycles
{

    @Override
    public void attachBaseContext(@NonNull Context context) {
    }

    @Override
    public void onCreate(@NonNull Application application) {

        // From API 28, the process name is taken from the running-process list first and
        // Application.getProcessName() second. The main process, whose name equals the package
        // name, keeps the default data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(application);
            if (processName == null) {
                processName = Application.getProcessName();
            }

            if (processName != null && !AppUtils.getAppPackageName().equals(processName)) {
                // 给予每个进程不同的后缀,用于区分webview数据目录
                WebView.setDataDirectorySuffix(processName);
            }
        }

        initAutoSize();

        IntegrationManager.getInstance().init(application, ChannelUtils.getChannel(), "ghLife_prefs.xml");

        ARouter.init(application);

        // 获取网络请求配置
        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        // This must come before every getApiConfig() call below, since the ids passed to the SDKs
        // are read from the loaded config.
        appConfigService.initConfig();

        // AndroidUtilCode needs Utils.init before the AppUtils listener registered at the end of
        // onCreate can receive app status changes.
        Utils.init(application);

        // 初始化X5WebView
        initX5WebView(application);

        //启动Chrome调试面板
        Stetho.initializeWithDefaults(application);

        // 初始化路由拦截规则
        RouteManager.getInstance().initRouterConfig();

        // installDefaultEventBus may run only once and only before EventBus.getDefault() is first
        // used; the installed bus swallows subscriber exceptions instead of rethrowing them.
        EventBusBuilder build = EventBus.builder();
        build.throwSubscriberException(false);
        build.installDefaultEventBus();

        AMapConfig.setAMapKey(appConfigService.getApiConfig().getaMapId());

        // 初始化Bugly
        CrashReportHelper.init(application.getApplicationContext(), appConfigService.getApiConfig().getBuglyId(), RouteManager.getInstance().getUserInfoService().getUserInfo().getPhoneNo());

        // 初始化一键登录SDK
        OneLoginManager.initSdk(application, RouteManager.getInstance().getAppConfigService().getApiConfig().getOneLoginId(), false);

        // 初始化全局异常处理
        initErrorHandler(application);

        // 初始化图库选择库
        initImagePicker();

        // 初始化设备信息参数
        DeviceUtils.init();

        // 初始化TD
        initTalkingData(application);

        // 初始化极光推送
        JPushInterface.init(application);

        // 监听应用前后台切换
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {

            // The listener starts in the foreground state, so its first onForeground call measures
            // no background time.
            boolean isForeground = true;
            long backgroundTimeMillis;

            @Override
            public void onForeground(Activity activity) {
                AMapConfig.setBackground(false);
                RouteManager.getInstance().getPushService().onAppForeground();
                // Elapsed time is measured only on a real return from background. Example: after
                // 3,700,000 ms away, which exceeds 1000 * 60 * 60 = 3,600,000, the splash route
                // opens and the top activity is finished; after 3,500,000 ms nothing happens.
                if (!isForeground) {
                    isForeground = true;
                    long backgroundToForegroundTime = System.currentTimeMillis() - backgroundTimeMillis;
                    //应用在后台的时间超过1小时，回到应用时，直接进入“开机画面”
                    if (backgroundToForegroundTime > 1000 * 60 * 60) {

                        // Navigation comes before finish, so the splash screen is started before
                        // the old screen closes.
                        RouteManager.getInstance().navigation("/splash/SplashActivity");

                        com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                    }
                }
            }

            @Override
            public void onBackground(Activity activity) {
                AMapConfig.setBackground(true);
                isForeground = false;
                backgroundTimeMillis = System.currentTimeMillis();
                Timber.i("APP进入后台");
            }
        });

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    private void initErrorHandler(@NonNull Application application) {
        // Every error that reaches RxJava's global handler, such as one with no subscriber left to
        // receive it, goes to AppResponseErrorListener with the application as context.
        RxJavaPlugins.setErrorHandler(throwable -> new AppResponseErrorListener().handleResponseError(application, throwable));
    }

    private void initImagePicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        ImagePicker.Config config = new ImagePicker.Config();
        //指定图片加载器
        config.setImageLoader(new ImagePickerGlideLoader());
        //展示相机
        config.setShowCamera(true);
        //单选
        config.setMultiMode(false);
        //开启裁剪
        config.setCrop(true);
        // A limit of one image matches the single-select mode set above.
        config.setSelectLimit(1);
        imagePicker.setConfig(config);

    }

    private void initAutoSize() {
        // System font scale is left out of AutoSize adaptation; the listener only logs the class
        // being adapted.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                Timber.tag("AutoSizeConfig").d("onAdaptAfter! %s", target.getClass().getName());
            }

            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                Timber.tag("AutoSizeConfig").d("onAdaptBefore! %s", target.getClass().getName());
            }

        });

    }

    /**
     * Returns null when the system gives no process list or no entry matches this pid, so the
     * caller can fall back to Application.getProcessName().
     */
    private String getProcessName(Context context) {

        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();

        if (processInfoList == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }

        return null;

    }

    private void initTalkingData(Application application) {

        ApiConfig apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        Timber.tag("网络配置").d("ApiConfig=%s", JSON.toJSONString(apiConfig));

        // This turns off TalkingData's own log output, while uncaught exceptions are still
        // reported through it.
        TCAgent.LOG_ON = false;
        TCAgent.init(application, apiConfig.getTalkingDataId(), null);
        TCAgent.setReportUncaughtExceptions(true);

    }

    private void initX5WebView(@NonNull Application application) {
        //x5内核初始化接口
        Timber.e("-----------------initX5WebView-------------------");
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);

        QbSdk.initTbsSettings(map);

        // Both callbacks only log. A failed view init (success false) is not acted on.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                Timber.e("QbSdk ------>onViewInitFinished %s", success);
            }

            @Override
            public void onCoreInitFinished() {
                Timber.e("QbSdk ------>onCoreInitFinished");
            }
        });

        //允许非WiFi环境下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
    }

}
