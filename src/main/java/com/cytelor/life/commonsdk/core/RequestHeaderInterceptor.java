/*
 * Global HTTP handler that rewrites each outgoing request. For a POST with a JSON body it first
 * normalizes the body, then sets the token, timestamp and device headers. Responses are returned
 * unchanged.
 */
package com.cytelor.life.commonsdk.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.http.GlobalHttpHandler;
import com.calvatra.arms.http.log.RequestInterceptor;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.utils.JsonUtils;

import timber.log.Timber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestHeaderInterceptor implements GlobalHttpHandler {

    /**
     * The context argument is not stored or used.
     */
    public RequestHeaderInterceptor(Context context){

    }

    @Override
    @NonNull
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        Request.Builder builder = request.newBuilder();
        RequestBody requestBody = request.body();
        String method = request.method();
        // Only POST requests with a JSON content type are touched; contains also matches values
        // such as "application/json; charset=utf-8".
        if (null != requestBody && "POST".equals(method)) {
            MediaType mediaType = requestBody.contentType();
            if (null != mediaType && mediaType.toString().contains("application/json")) {
                convertJsonBody(request, builder, requestBody, mediaType);
            }
        }
        //这里统一添加header参数
        String token = RouteManager.getInstance().getUserInfoService().getToken();
        if(!TextUtils.isEmpty(token)) {
            // header() replaces any existing value with the same name; the token header is added
            // only when the user-info service returns a non-empty token.
            builder.header("token", token);
        }
        // Milliseconds since the epoch as a decimal string, taken fresh for each request.
        builder.header("timestamp", String.valueOf(System.currentTimeMillis()));
        String devInfo = DeviceUtils.getDeviceInfo();
        if (!TextUtils.isEmpty(devInfo)) {
            builder.header("device", devInfo);
        }
        return builder.build();
    }


    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String requestUrl, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        if (!TextUtils.isEmpty(requestUrl)) {
            MediaType mediaType = response.body().contentType();
            RequestInterceptor.isJson(mediaType);
        }
        return response;
    }

    /**
     * 重新序列化 JSON 请求体；已是 JSON 数组或对象时保持不变，空请求体替换为 "{}"
     */
    private void convertJsonBody(@NonNull Request request, Request.Builder builder, RequestBody requestBody, MediaType mediaType) {
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // Decodes with the body's declared charset, or UTF-8 when none is given.
            String oldJsonParams = buffer.readString(mediaType.charset(StandardCharsets.UTF_8));
            if (!TextUtils.isEmpty(oldJsonParams)) {
                // Only the first and last characters are checked, so "[1,2]" or "{\"a\":1}"
                // returns early and the builder keeps the original body.
                if("[".equals(oldJsonParams.substring(0, 1)) && "]".equals(oldJsonParams.substring(oldJsonParams.length()-1, oldJsonParams.length()))){
                    return;
                }else if("{".equals(oldJsonParams.substring(0, 1)) && "}".equals(oldJsonParams.substring(oldJsonParams.length()-1, oldJsonParams.length()))){
                    return;
                }
                String replacedJsonParams = null;
                // Any other non-empty text goes through JsonUtils.jsonToMap and is re-serialized
                // with fastjson into a replacement body of the same media type.
                Map<String, Object> map = JsonUtils.jsonToMap(oldJsonParams);
                replacedJsonParams = JSON.toJSONString(map);
                RequestBody newBody = RequestBody.create(mediaType, replacedJsonParams);
                builder.method(request.method(), newBody);
                Timber.e("onHttpRequestBefore ------> %s", replacedJsonParams);
            }else{
                RequestBody newBody = RequestBody.create(mediaType, "{}");
                builder.method(request.method(), newBody);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
