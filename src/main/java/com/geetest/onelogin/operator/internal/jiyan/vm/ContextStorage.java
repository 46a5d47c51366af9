/*
 * Returns package, signature, version, device, locale and SIM readings, each fetched from the
 * system on every call. There is one instance, tied to an application context. getInstance
 * replaces it when it is called with a context from a different application context.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Readings of the app and the device that the engine sends with its requests.
 */
final class ContextStorage {
    private static ContextStorage instance;
    private final Context context;

    private ContextStorage(Context context) {
        // Keeps the application context, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    static synchronized ContextStorage getInstance(Context context) {
        // The contexts are compared by identity. A different application context means a new
        // instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ContextStorage(context);
        }
        return instance;
    }

    String getPackageName() {
        return context.getPackageName();
    }

    /**
     * The MD5 of the package's first signature in hex, "" when it has none.
     */
    @SuppressLint("PackageManagerGetSignatures")
    String getSignature(String packageName) throws Exception {
        // getPackageInfo throws NameNotFoundException when no package has that name.
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        // Only the first signature counts. MD5 yields 16 bytes, so the result is 32 hex
        // characters.
        return KeyUtils.md5Hex(signatures[0].toByteArray());
    }

    String getAppVersion() throws Exception {
        // versionName can be null when the manifest declares none.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    String getDeviceId() {
        // This is ANDROID_ID, the per-device setting the platform keeps.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    String getModel() {
        return Build.MODEL;
    }

    String getRegion() {
        // The country code of the default locale, such as "CN". It is empty when the locale has no
        // country.
        return Locale.getDefault().getCountry();
    }

    String getRomVersion() {
        return Build.DISPLAY;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    String getImei() {
        return telephony().getImei();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    String getSimSerial() {
        return telephony().getSimSerialNumber();
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
