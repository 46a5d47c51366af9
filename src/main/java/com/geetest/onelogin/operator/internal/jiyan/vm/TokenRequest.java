/*
 * Sends the engine's requests as JSON POSTs: requestConfig and uploadReport run on the caller's
 * thread, requestToken on a thread of its own, and requestCache returns a CacheReply or throws.
 * Each one goes through post, which picks the host from the SIM's operator. Each one also takes
 * its parameters from the shared TokenBuilderHolder.tokenBuilder, so that builder must be set
 * before any of them is called.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's server calls, JSON over HTTP to ApiHost's host for the SIM's operator: the config,
 * the server token, the cache service (at the config's cacheUrl) and the report upload.
 */
final class TokenRequest {

    void requestConfig(ResultListener<HashMap> listener) {
        try {
            String reply = post("config", TokenBuilderHolder.tokenBuilder.buildInitParams());
            listener.onSuccess(new JsonParser().fromJson(reply, HashMap.class));
        } catch (Exception e) {
            // Network and parsing failures alike reach onError with the C_RESPONSE_DATA_ABNORMAL
            // code, through SdkException(Throwable).
            listener.onError(new SdkException(e));
        }
    }

    /**
     * Asks on a thread of its own, as the caller may be on the main thread.
     */
    void requestToken(ResultListener<String> listener) {
        new Thread(() -> {
            try {
                TokenBuilder builder = TokenBuilderHolder.tokenBuilder;
                HashMap<String, Object> params = new HashMap<>();
                params.put("originToken", builder.buildOriginToken());
                params.put("duid", builder.getDuid(false));
                params.put("appkey", AppContext.getAppKey());
                params.put("operator", CarrierInfoProvider.getInstance().getOperator());
                // The reply must be a JSON object with a string "token" field; if the field is
                // missing, getString throws and the failure is reported as the access-token error.
                listener.onSuccess(new JSONObject(post("token", params)).getString("token"));
            } catch (Exception e) {
                listener.onError(new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, e));
            }
        }, "FetchToken").start();
    }

    CacheReply requestCache(String phone) throws Exception {
        // The cache URL comes from the config and is passed whole, so post uses it without a host
        // prefix when it begins with http.
        return new CacheReply(post(CacheManager.getInstance().getCacheUrl(),
                TokenBuilderHolder.tokenBuilder.buildCacheParams(phone)));
    }

    /**
     * A failed upload keeps its reports in the cache log; the next upload sends them along.
     */
    void uploadReport(ReportRecord record) {
        HashMap<String, Object> params = TokenBuilderHolder.tokenBuilder.buildReportParams(record);
        try {
            post("report", params);
            // The log is cleared only after the server has accepted the post.
            ConfigCache.setCacheLog(null);
        } catch (Exception e) {
            ConfigCache.setCacheLog(new JSONArray((List) params.get("list")).toString());
        }
    }

    private static String post(String path, Map<String, Object> params) throws Exception {
        // A path starting with "http" is used as it stands; any other path, such as "config", is
        // appended to ApiHost's host for the current operator type.
        String url = path.startsWith("http") ? path : ApiHost.getHost(NetworkUtils2.getOperatorType()) + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(4000);
        connection.setReadTimeout(4000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 throws with the HTTP status itself as the code; for example, a
        // 503 gives code 503.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new SdkException(connection.getResponseCode(), "HTTP " + connection.getResponseCode() + " " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The body is decoded only once, after the loop, so UTF-8 characters that are split
            // across 4 KB chunks stay intact.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
