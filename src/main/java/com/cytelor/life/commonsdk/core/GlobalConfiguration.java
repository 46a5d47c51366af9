/*
 * Supplies the arms framework's global options: request headers, error listener, Gson settings,
 * the OkHttp client setup, RxCache behaviour and image loading. It also adds app-level and
 * activity-level lifecycle hooks to the framework's lists.
 */
package com.cytelor.life.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.calvatra.arms.http.log.RequestInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.cytelor.life.commonsdk.core.lifecycle.ActivityLifecycleCallbacksImpl;
import com.cytelor.life.commonsdk.core.lifecycle.AppInitializer;
import com.cytelor.life.commonsdk.http.CookieRequestInterceptor;
import com.cytelor.life.commonsdk.http.CookieSaveInterceptor;
import com.cytelor.life.commonsdk.http.HttpCacheConfig;
import com.cytelor.life.commonsdk.http.LoggingInterceptor;

import java.io.File;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

public class GlobalConfiguration implements com.calvatra.arms.integration.ConfigModule {
    @Override
    public void applyOptions(Context context, com.calvatra.arms.di.module.GlobalConfigModule.Builder builder) {
        // Turns off the framework's own request log printing; LoggingInterceptor is added to the
        // OkHttp builder below.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.imageLoaderStrategy(new GlideImageLoaderStrategy());

        //添加请求拦截
        builder.globalHttpHandler(new RequestHeaderInterceptor(context));

        //添加错误处理监听
        builder.responseErrorListener(new AppResponseErrorListener());

        // serializeNulls keeps null fields in Gson output, and enableComplexMapKeySerialization
        // writes maps with non-primitive keys as arrays of key/value pairs.
        builder.gsonConfiguration((context1, options) -> {
            options.serializeNulls();
            options.enableComplexMapKeySerialization();
        });

        /**
         * OKhttp配置 (+拦截器)
         */
        builder.okhttpConfiguration((context1, okhttpBuilder) -> {
            // NO_PROXY makes OkHttp connect directly and ignore system proxy settings.
            okhttpBuilder.proxy(Proxy.NO_PROXY);
            okhttpBuilder.writeTimeout(20, TimeUnit.SECONDS);

            File cacheFile = new File(HttpCacheConfig.cacheDir);
            // 指定缓存路径,缓存大小100Mb
            Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
            okhttpBuilder.cache(cache);
            // As a network interceptor, Stetho sees only requests that actually go to the network,
            // not cache hits.
            okhttpBuilder.addNetworkInterceptor(new StethoInterceptor());
            // Application interceptors run in the order they are added, each wrapping the ones
            // after it, so reordering these three changes what each one sees of the request and
            // response.
            okhttpBuilder.addInterceptor(new LoggingInterceptor());
            okhttpBuilder.addInterceptor(new CookieSaveInterceptor(context));
            okhttpBuilder.addInterceptor(new CookieRequestInterceptor(context));

            // Registers the builder with ProgressManager so listeners can track transfer progress.
            ProgressManager.getInstance().with(okhttpBuilder);//以使用OkHttp上传进度功能
        });

        builder.rxCacheConfiguration((context1, configuration) -> {
            // When fetching fresh data fails, RxCache hands back expired cached data instead of an
            // error.
            configuration.useExpiredDataIfLoaderNotAvailable(true);
            return null;
        });
    }

    @Override
    public void injectAppLifecycle(Context context, List<com.calvatra.arms.base.delegate.AppLifecycles> lists) {
        // AppInitializer carries the app start-up tasks and runs through the framework's app
        // lifecycle calls.
        lists.add(new AppInitializer());//将初始化APP需用到的初始化任务添加到集合
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Adds the shared ActivityLifecycleCallbacksImpl for every activity.
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
