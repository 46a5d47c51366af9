/*
 * Provides static helpers for SIM, mobile data and connectivity state, plus a few message and
 * resource lookups. The operator methods share one path: check that the SIM is ready and mobile
 * data is on, call a TelephonyManager method by reflection whose name hexToString rebuilds from
 * hex, then classify the returned code. getOperatorName turns the number from getOperatorType into
 * a label. getDisabledCarriers merges CarrierInfoProvider flags with the app's manifest meta-data.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class NetworkUtils2 {

    public static int getOperatorType() {
        // Stays -1 if the reflective call throws, and getOperatorName then reports NOSIM, the same
        // as for a SIM that is not ready.
        int i = -1;
        if (!isSimReady()) {
            return -1;
        }
        if (!isMobileDataEnabled(AppContext.getContext())) {
            return -2;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String hexToString = hexToString("67657453696D4F70657261746F72");
            String str = (String) ReflectUtils.invoke(telephonyManager, hexToString);
            // The listed codes map to 2, 1 or 3. Any other returned string, null included, maps to
            // 0, which getOperatorName reports as UNKNOWN.
            if ("46001".equals(str) || "46006".equals(str) || "46009".equals(str)) {
                i = 2;
            } else if ("46000".equals(str) || "46002".equals(str) || "46004".equals(str) || "46007".equals(str)) {
                i = 1;
            } else if ("46003".equals(str) || "46005".equals(str) || "46011".equals(str)) {
                i = 3;
            } else {
                i = 0;
            }
        } catch (Throwable th) {
            Log.d("JIYAN", "get operator error  " + th.getMessage());
            SecLogger.getInstance().log(th, "[SecPure] ==>%s", new Object[]{"Util isMobileDataEnabled Check mobile data encountered exception"});
        }
        return i;
    }

    /**
     * Example: message "a" with cause message "b" gives "a :\n\t b". An empty or null message
     * gives just the cause message, and a null exception gives "".
     */
    public static String getExceptionMessage(SdkException sdkException) {
        String str;
        String str2 = "";
        if (sdkException != null) {
            str = sdkException.getMessage();
            if (sdkException.getCause() != null) {
                str2 = sdkException.getCause().getMessage();
            }
        } else {
            str = str2;
        }
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        return str + " :\n\t " + str2;
    }

    /**
     * 十六进制转String
     *
     * @param str 字符串
     */
    private static String hexToString(String str) {
        // Expects an even-length string of uppercase hex digits. Each pair becomes one byte, a
        // trailing odd character is ignored, and the bytes are decoded with the platform charset.
        char[] charArray = str.toCharArray();
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            int indexOf = "0123456789ABCDEF".indexOf(charArray[i2]) * 16;
            bArr[i] = (byte) ((indexOf + "0123456789ABCDEF".indexOf(charArray[i2 + 1])) & 255);
        }
        return new String(bArr);
    }

    public static String getResourceString(String str, String str2) {
        // Example: str "title" looks up the string resource sec_verify_page_one_key_login_title.
        // If that resource does not exist, the identifier is 0 and str2 is returned.
        String resStrName = "sec_verify_page_one_key_login_" + str;
        int identifier = ResourceLookup.getIdentifier(AppContext.getContext(), "string", resStrName);
        if (identifier > 0) {
            return StringResources.getStringById(identifier);
        }
        return str2;
    }

    public static boolean isMobileDataEnabled(Context context) {
        try {
            // Reached by reflection on ConnectivityManager. Any failure of the lookup or the call
            // counts as disabled, which makes getOperatorType return -2 and getSignalStrengthCode
            // return 0.
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Throwable th) {
            Log.d("JIYAN", "Util isMobileDataEnabled Check mobile data encountered exception");
            return false;
        }
    }

    public static String getSimOperatorCode() {
        // Uses the same preconditions as getOperatorType, but every early exit or failure gives ""
        // instead of a number.
        String str = "";
        if (!isSimReady()) {
            return str;
        }
        if (!isMobileDataEnabled(AppContext.getContext())) {
            return str;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String hexToString = hexToString("67657453696D4F70657261746F72");
            return (String) ReflectUtils.invoke(telephonyManager, hexToString);
        } catch (Throwable th) {
            SecLogger.getInstance().log(th, "[SecPure] ==>%s", new Object[]{"Get op code err"});
            return str;
        }
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        // Only an available active network whose type is 1 counts.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || activeNetworkInfo.getType() != 1) {
            return false;
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    public static int[] getDisabledCarriers() {
        // The slots are ctcc, cucc and cmcc in that order; 1 marks a carrier as disabled and 0
        // leaves it enabled.
        int[] iArr = new int[3];
        if (CarrierInfoProvider.getInstance().ctcc() != 0) {
            iArr[0] = 1;
        }
        if (CarrierInfoProvider.getInstance().cucc() != 0) {
            iArr[1] = 1;
        }
        if (CarrierInfoProvider.getInstance().cmcc() != 0) {
            iArr[2] = 1;
        }
        Bundle bundle = null;
        try {
            bundle = AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA).applicationInfo.metaData;
        } catch (Throwable th) {
        }
        if (bundle != null) {
            String string = bundle.getString("Mob-Disable");
            if (TextUtils.isEmpty(string)) {
                return iArr;
            }
            // Matching is a case-insensitive substring search, so "CTCC,cmcc" sets slots 0 and 2.
            // This step only raises flags and never clears them.
            if (string.toLowerCase().contains("ctcc")) {
                iArr[0] = 1;
            }
            if (string.toLowerCase().contains("cucc")) {
                iArr[1] = 1;
            }
            if (string.toLowerCase().contains("cmcc")) {
                iArr[2] = 1;
            }
        }
        return iArr;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    public static String getSimOperatorRaw() {
        // Unlike getSimOperatorCode, this skips the SIM and mobile-data checks and returns null on
        // failure.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String hexToString = hexToString("67657453696D4F70657261746F72");
            return (String) ReflectUtils.invoke(telephonyManager, hexToString);
        } catch (Throwable th) {
            SecLogger.getInstance().log(th, "[SecPure] ==>%s", new Object[]{"Util getMNC Check mobile data encountered exception"});
            return null;
        }
    }

    public static String getOperatorName() {
        int operatorType = getOperatorType();
        if (operatorType == -1) {
            return "NOSIM";
        }
        if (operatorType == -2) {
            return "CELLULAR_DISABLED";
        }
        if (operatorType == 1) {
            return "CMCC";
        }
        if (operatorType == 2) {
            return "CUCC";
        }
        if (operatorType != 3) {
            return "UNKNOWN";
        }
        return "CTCC";
    }

    private static boolean isSimReady() {
        TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM state 5 counts as ready, and getOperatorType and getSimOperatorCode stop early
        // for any other state.
        boolean z = telephonyManager.getSimState() == 5;
        return z;
    }

    public static String getPrivateIp() {
        String hostAddress = "";
        try {
            // Walks every interface and keeps the last non-loopback IPv4 address seen, so with
            // several addresses the result depends on enumeration order; it returns "" if there is
            // none.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        hostAddress = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            SecLogger.getInstance().log("[SecPure] ==>%s", "Utils getPrivateIp " + ex.toString());
        }
        return hostAddress;
    }
}
