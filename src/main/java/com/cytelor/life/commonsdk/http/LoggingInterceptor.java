/*
 * Times each call through the chain with System.nanoTime and logs one debug line before it and one
 * after it under the Http tag.
 */
package com.cytelor.life.commonsdk.http;

import java.io.IOException;

import logging.core.AppLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request (method, url) and its answer (code, time taken).
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "Http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        AppLogger.tag(TAG).debug("--> %s %s", request.method(), request.url());
        Response response = chain.proceed(request);
        // Integer division truncates, e.g. 2_750_000 ns logs as 2ms; if proceed throws, no closing
        // line is logged.
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        AppLogger.tag(TAG).debug("<-- %d %s (%dms)", response.code(), request.url(), tookMs);
        return response;
    }
}
