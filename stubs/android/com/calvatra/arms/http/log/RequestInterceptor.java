/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.http.log;

import androidx.annotation.NonNull;

import com.calvatra.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * The framework's OkHttp interceptor: runs the app's GlobalHttpHandler around each call and logs
 * requests and responses at the configured level.
 */
public class RequestInterceptor implements Interceptor {

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level mPrintLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.mPrintLevel = printLevel == null ? Level.ALL : printLevel;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mPrintLevel == Level.REQUEST || mPrintLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("--> %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        if (mPrintLevel == Level.RESPONSE || mPrintLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("<-- %d %s", response.code(), request.url());
        }
        if (mHandler != null) {
            response = mHandler.onHttpResultResponse(request.url().toString(), chain, response);
        }
        return response;
    }

    /**
     * True for JSON content types (application/json, ...+json).
     */
    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
