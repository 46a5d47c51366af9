/*
 * Builds the parameter sets sent to the server: a formatted origin token, report entries appended
 * to a cached report log, cache-lookup parameters and init parameters, all sharing one lazily
 * generated duid. The token, cache and init builders each hold their own ReentrantLock, so calls
 * to the same builder run one at a time while different builders can overlap; buildReportParams
 * takes no lock. Device identifiers are added only when their name is absent from
 * CarrierInfoProvider's notUpload list. On an exception each builder returns what it has: an empty
 * token, a partly filled map, or a list holding only the current report.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class TokenBuilder {
    /**
     * Set once by SdkUtils.generateDuid and then reused by every builder method through getDuid.
     */
    private String duid;
    private JsonParser jsonParser;
    /**
     * Device and app details (package, version, signature, device id) come from this shared
     * ContextStorage.
     */
    private ContextStorage deviceInfoProvider;
    private ReentrantLock duidLock;
    private ReentrantLock initParamsLock;
    private ReentrantLock dataLock;
    private ReentrantLock tokenLock;
    private ReentrantLock cacheParamsLock;

    /**
     * Private; the single instance lives in TokenBuilderHolder and is created through the byte
     * constructor.
     */
    private TokenBuilder() {
        this.jsonParser = new JsonParser();
        this.duidLock = new ReentrantLock();
        this.initParamsLock = new ReentrantLock();
        this.dataLock = new ReentrantLock();
        this.tokenLock = new ReentrantLock();
        this.cacheParamsLock = new ReentrantLock();
        this.deviceInfoProvider = ContextStorage.getInstance(AppContext.getContext());
    }

    /**
     * Package-private entry point for TokenBuilderHolder; the byte argument is ignored.
     */
    TokenBuilder(byte unused) {
        this();
    }

    public final String buildOriginToken() {
        try {
            // Token builds run one at a time; the lock is released in finally on every path,
            // including the early return of "".
            this.tokenLock.lock();
            String currentDuid = this.getDuid(false);
            // Without a duid no token is built, and "" is returned after the lock is released.
            if (!TextUtils.isEmpty(currentDuid)) {
                String packageName = this.deviceInfoProvider.getPackageName();
                String appKey = AppContext.getAppKey();
                String signature = this.deviceInfoProvider.getSignature(packageName);
                String appVersion = this.deviceInfoProvider.getAppVersion();
                // Any '#' in the version becomes '_', so "2.1#b" turns into "2.1_b" and no '#'
                // from the version reaches the token.
                if (appVersion.contains("#")) {
                    appVersion = appVersion.replace("#", "_");
                }

                String value;
                // The same pattern repeats for imsi, oaid and deviceId: a name in the notUpload
                // list and a null or empty lookup both end as "".
                if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("imsi")) {
                    value = AccessCodeChecker.getImsi();
                } else {
                    value = "";
                }

                String imsi;
                if (TextUtils.isEmpty(value)) {
                    imsi = "";
                } else {
                    imsi = value;
                }

                if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("oaid")) {
                    value = OaidProvider.getInstance().getOaid();
                } else {
                    value = "";
                }

                String oaid;
                if (TextUtils.isEmpty(value)) {
                    oaid = "";
                } else {
                    oaid = value;
                }

                if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("deviceId")) {
                    value = this.deviceInfoProvider.getDeviceId();
                } else {
                    value = "";
                }

                String deviceId;
                if (TextUtils.isEmpty(value)) {
                    deviceId = "";
                } else {
                    deviceId = value;
                }

                long now = System.currentTimeMillis();
                // The SDK version, raw SIM operator and session count are read fresh on each
                // build, so tokens differ between sessions.
                int sdkVersion = SdkInfo.VERSION;
                String simOperator = NetworkUtils2.getSimOperatorRaw();
                String sessionCount = String.valueOf(CarrierInfoProvider.getInstance().getSessionCount());
                value = "";
                String reserved = "";
                value = String.format("", appKey, currentDuid, "1", packageName, appVersion, sdkVersion, value, signature, deviceId, now, imsi, oaid, value, reserved, simOperator, sessionCount);
                return value;
            }
        } catch (Throwable e) {
            // The error is logged and the method falls through to return "".
            SecLogger.getInstance().logError(e, "[SecPure] ==>%s", new Object[]{"getOriginToken " + e.getMessage()});
        } finally {
            this.tokenLock.unlock();
        }

        return "";
    }

    /**
     * Check, lock, check again: the fast unlocked check skips the lock once a duid exists, and the
     * second check under duidLock lets only one thread generate it. The wait for the lock is
     * capped at 10 seconds; on a timeout or an interrupt the method logs and returns the current
     * field, which may still be null.
     */
    public final String getDuid(boolean refresh) {
        if (TextUtils.isEmpty(this.duid)) {
            try {
                if (this.duidLock.tryLock(10L, TimeUnit.SECONDS)) {
                    try {
                        // Another thread may have generated the duid while this one waited for the
                        // lock.
                        if (!TextUtils.isEmpty(this.duid)) {
                            return this.duid;
                        }

                        this.duid = SdkUtils.generateDuid();
                    } finally {
                        this.duidLock.unlock();
                    }
                } else {
                    SecLogger.getInstance().log("[SecPure] ==>%s", "getDUID can not get duid in 10 seconds");
                }
            } catch (InterruptedException e) {
                SecLogger.getInstance().log(e, "[SecPure] ==>%s", new Object[]{"getDUID lock Interrupted " + e.getMessage()});
            }
        }

        return this.duid;
    }

    /**
     * Builds one report entry and returns {"list": [cached entries..., this entry]}. For example,
     * a cached log with two entries gives a list of three, with this report last. The initial
     * capacity of 44 only sets the map's size.
     */
    public final HashMap<String, Object> buildReportParams(ReportRecord record) {
        HashMap params = new HashMap(44);

        try {
            ContextStorage deviceInfo = ContextStorage.getInstance(AppContext.getContext());
            params.put("type", record.getType());
            params.put("method", record.getMethod());
            params.put("appkey", AppContext.getAppKey());
            params.put("plat", "1");
            params.put("language", Locale.getDefault().toString().replace("", "-"));
            params.put("model", deviceInfo.getModel());
            params.put("deviceName", Build.BRAND);
            params.put("", String.valueOf(Build.VERSION.SDK_INT));
            params.put("duid", this.getDuid(false));
            params.put("operator", NetworkUtils2.getOperatorName());
            params.put("sdkver", SdkInfo.VERSION);
            params.put("pkg", deviceInfo.getPackageName());
            params.put("", deviceInfo.getRegion());
            params.put("time", record.getTime());
            params.put("sdkMode", "");
            params.put("romVersion", deviceInfo.getRomVersion());
            params.put("costTime", record.getCostTime());
            params.put("stepTime", record.getStepTime());
            params.put("removeTelcom", record.getRemoveTelcom());
            params.put("isCache", record.isCache());
            boolean isError = record.isError();
            params.put("isError", isError);
            // Result codes and descriptions, both outer and inner, are added only for error
            // records.
            if (isError) {
                params.put("resCode", record.getResCode());
                params.put("resDesc", record.getResDesc());
                params.put("innerCode", record.getInnerCode());
                params.put("innerDesc", record.getInnerDesc());
            }

            // Each optional identifier below is added only when the notUpload list lacks its name.
            // A skipped key is left out of the map rather than sent empty, while oaid, when
            // included, becomes "" if unavailable.
            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("oaid")) {
                String oaid = OaidProvider.getInstance().getOaid();
                String oaidValue;
                if (TextUtils.isEmpty(oaid)) {
                    oaidValue = "";
                } else {
                    oaidValue = oaid;
                }

                params.put("oaid", oaidValue);
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("imei")) {
                params.put("imei", deviceInfo.getImei());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("imsi")) {
                params.put("imsi", AccessCodeChecker.getImsi());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("iccid")) {
                params.put("iccid", AccessCodeChecker.getIccid());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("")) {
                params.put("", NetworkUtils2.getPrivateIp());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("deviceId")) {
                params.put("deviceId", deviceInfo.getDeviceId());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("net")) {
                params.put("net", NetworkInfoHolder.getInstance().getNetworkTypeName());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("wifidbm")) {
                params.put("wifidbm", NetworkInfoHolder.getInstance().getSignalLevelText());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("")) {
                params.put("", NetworkInfoHolder.getInstance().getSignalStrengthCode());
            }

            List list = null;
            // The cached log is parsed as a JSON array. An empty log or a null parse result starts
            // a new list, and a parse that throws drops the cached entries through the catch
            // below.
            String cacheLog = ConfigCache.getCacheLog();
            if (!TextUtils.isEmpty(cacheLog)) {
                list = this.jsonParser.fromJson(cacheLog, ArrayList.class);
            }

            if (list == null) {
                list = new ArrayList();
            }

            list.add(params);
            HashMap<String, Object> result = new HashMap<>(2);
            result.put("list", list);
            return result;
        } catch (Throwable e) {
            // The fallback returns only the current params, which may be partly filled if the
            // failure came midway.
            HashMap<String, Object> result = new HashMap<>(2);
            ArrayList list = new ArrayList();
            list.add(params);
            result.put("list", list);
            return result;
        }
    }

    /**
     * Cache-lookup parameters for phone, built under cacheParamsLock. The app secret is included
     * alongside the app key, and an exception is logged and leaves the returned map partly filled.
     */
    public final HashMap<String, Object> buildCacheParams(String phone) {
        ContextStorage deviceInfo = ContextStorage.getInstance(AppContext.getContext());
        HashMap params = new HashMap(22);

        try {
            this.cacheParamsLock.lock();
            params.put("appkey", AppContext.getAppKey());
            params.put("appSecret", AppContext.getAppSecret());
            params.put("appVersion", deviceInfo.getAppVersion());
            params.put("duid", this.getDuid(false));
            params.put("plat", "1");
            params.put("sdkVersion", SdkInfo.VERSION);
            params.put("appPackage", deviceInfo.getPackageName());
            // The operator code comes from CarrierInfoProvider, the same source
            // CacheManager.getSecurityPhone checks.
            params.put("operator", CarrierInfoProvider.getInstance().getOperatorCode());
            params.put("phone", phone);
            // The optional fields again depend on the notUpload list; an included oaid falls back
            // to "" when missing.
            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("oaid")) {
                String oaid = OaidProvider.getInstance().getOaid();
                String oaidValue;
                if (TextUtils.isEmpty(oaid)) {
                    oaidValue = "";
                } else {
                    oaidValue = oaid;
                }

                params.put("oaid", oaidValue);
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("simserial")) {
                params.put("simserial", deviceInfo.getSimSerial());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("imsi")) {
                params.put("imsi", AccessCodeChecker.getImsi());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("")) {
                params.put("", NetworkInfoHolder.getInstance().getSignalStrengthCode());
            }

            if (!CarrierInfoProvider.getInstance().getNotUploadList().contains("")) {
                params.put("", NetworkUtils2.getSimOperatorRaw());
            }
        } catch (Throwable e) {
            SecLogger.getInstance().logError(e, "[SecPure] ==>%s", new Object[]{"buildCacheParams " + e.getMessage()});
        } finally {
            this.cacheParamsLock.unlock();
        }

        return params;
    }

    /**
     * Init parameters built under initParamsLock, with "plat" fixed at "1" and "old" always false.
     * An exception is logged and the partly filled map is still returned.
     */
    public final HashMap<String, Object> buildInitParams() {
        HashMap params = new HashMap(16);

        try {
            this.initParamsLock.lock();
            // The package name is read once here for the signature lookup.
            String packageName = this.deviceInfoProvider.getPackageName();
            params.put("appkey", AppContext.getAppKey());
            params.put("appVersion", this.deviceInfoProvider.getAppVersion());
            params.put("plat", "1");
            params.put("sdkVersion", SdkInfo.VERSION);
            params.put("appPackage", this.deviceInfoProvider.getPackageName());
            params.put("old", false);
            params.put("duid", this.getDuid(false));
            params.put("", this.deviceInfoProvider.getSignature(packageName));
        } catch (Throwable e) {
            SecLogger.getInstance().logError(e, "[SecPure] ==>%s", new Object[]{"buildInitParams " + e.getMessage()});
        } finally {
            this.initParamsLock.unlock();
        }

        return params;
    }

}
