/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.di.component;

import android.app.Application;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.http.imageloader.ImageLoader;
import com.calvatra.arms.http.log.RequestInterceptor;
import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.widget.dialog.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rx_cache2.internal.RxCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide objects, built once by BaseApplication from the GlobalConfigModule options.
 */
public class AppComponent {

    /**
     * Every service call passes its full URL with @Url, so the base URL is only a placeholder.
     */
    private static final String BASE_URL = "http://localhost/";

    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;
    private final RepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final DialogHelper mDialogHelper = new DialogHelper();

    public AppComponent(Application application, GlobalConfigModule config) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.getGsonConfiguration() != null) {
            config.getGsonConfiguration().configGson(application, gsonBuilder);
        }
        this.mGson = gsonBuilder.create();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(new RequestInterceptor(config.getGlobalHttpHandler(), config.getPrintHttpLogLevel()));
        if (config.getOkhttpConfiguration() != null) {
            config.getOkhttpConfiguration().configOkhttp(application, okHttpBuilder);
        }
        this.mOkHttpClient = okHttpBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
        this.mRepositoryManager = new RepositoryManager(retrofit);

        if (config.getRxCacheConfiguration() != null) {
            config.getRxCacheConfiguration().configRxCache(application, new RxCache.Builder());
        }

        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
        this.mImageLoader = new ImageLoader(config.getImageLoaderStrategy());
    }

    public RepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public DialogHelper dialogHelper() {
        return mDialogHelper;
    }

    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }
}
