/*
 * Lazily creates a singleton that reports network state as ready-to-use values: the cellular
 * network type as a short name, a Wi-Fi signal level as text and a cellular signal strength in
 * dBm. Creating the instance starts a SignalListenerThread, whose listener keeps signalStrength
 * current in the background, so getSignalStrengthCode reads the latest value pushed to it instead
 * of querying. The Wi-Fi level and the network type are read from the system services on demand.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkInfoHolder {
    private Context context;

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile NetworkInfoHolder instance = null;

    private static ContextStorage storage = ContextStorage.getInstance(AppContext.getContext());

    private volatile String cachedValue = "";

    /**
     * 信号强度
     */
    private String wifiSignalLevel = "-1";
    /**
     * Written by SignalStrengthListener on the listener thread and read by getSignalStrengthCode;
     * it stays -1 until the first callback arrives.
     */
    volatile int signalStrength = -1;
    /**
     * SignalListenerThread also uses this to register its listener, so it must be assigned before
     * that thread starts.
     */
    TelephonyManager telephonyManager = null;

    private NetworkInfoHolder() {
        telephonyManager = (TelephonyManager) AppContext.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.context = AppContext.getContext();
        // Started last, so the listener thread sees telephonyManager already assigned.
        new SignalListenerThread(this, "dbm").start();
    }

    public static NetworkInfoHolder getInstance() {
        if (instance == null) {
            synchronized (NetworkInfoHolder.class) {
                if (instance == null) {
                    instance = new NetworkInfoHolder();
                }
            }
        }
        return instance;
    }

    private String getWifiSignalLevel() {
        try {
            if (this.context != null) {
                WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null && connectionInfo.getBSSID() != null) {
                        // calculateSignalLevel spreads the RSSI over 100 buckets, giving a value
                        // from 0 to 99.
                        wifiSignalLevel = WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 100) + "";
                        // A level of 0 is reported as "-1". With no BSSID the field keeps the last
                        // value stored.
                        if ("0".equals(wifiSignalLevel)) {
                            wifiSignalLevel = "-1";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure also leaves "-1" in the field for later calls.
            wifiSignalLevel = "-1";
            SecLogger.getInstance().error(e);
        }
        return wifiSignalLevel;
    }

    /**
     * 联网方式
     *
     * @return 联网方式
     */
    public final String getNetworkTypeName() {
        // Codes outside 1 to 20, or a missing TelephonyManager, leave the result as UNKNOWN.
        String str = "UNKNOWN";
        if (this.telephonyManager != null) {
            switch (this.telephonyManager.getNetworkType()) {
                case 1:
                    str = "GPRS";
                    break;
                case 2:
                    str = "EDGE";
                    break;
                case 3:
                    str = "UMTS";
                    break;
                case 4:
                    str = "CDMA";
                    break;
                case 5:
                    str = "EVDO0";
                    break;
                case 6:
                    str = "EVDOA";
                    break;
                case 7:
                    str = "1xRTT";
                    break;
                case 8:
                    str = "HSDPA";
                    break;
                case 9:
                    str = "HSUPA";
                    break;
                case 10:
                    str = "HSPA";
                    break;
                case 11:
                    str = "IDEN";
                    break;
                case 12:
                    str = "EVDOB";
                    break;
                case 13:
                    str = "LTE";
                    break;
                case 14:
                    str = "EHRPD";
                    break;
                case 15:
                    str = "HSPAP";
                    break;
                case 16:
                    str = "GSM";
                    break;
                case 17:
                    str = "TD_SCDMA";
                    break;
                case 18:
                    str = "IWLAN";
                    break;
                case 19:
                    str = "LTE_CA";
                    break;
                case 20:
                    str = "NR";
                    break;
            }
        }
        return str;
    }

    public final String getSignalLevelText() {
        try {
            if (NetworkUtils2.isWifiConnected(AppContext.getContext())) {
                wifiSignalLevel = getWifiSignalLevel();
            } else {
                // "0" means the active network is not Wi-Fi, and "-1" means Wi-Fi with no usable
                // reading.
                wifiSignalLevel = "0";
            }
            return wifiSignalLevel;
        } catch (Exception e) {
            SecLogger.getInstance().error(e);
            return "-1";
        }
    }

    public final int getSignalStrengthCode() {
        try {
            int strength = this.signalStrength;
            // Example: with mobile data off the result is 0; a raw reading of 99 becomes 85
            // through the listener's conversion and is reported as -1; a reading of 20 becomes -73
            // and is returned as is.
            if (!NetworkUtils2.isMobileDataEnabled(AppContext.getContext())) {
                strength = 0;
            } else if (strength > 0) {
                strength = -1;
            }
            return strength;
        } catch (Exception e) {
            SecLogger.getInstance().error(e);
            return -1;
        }
    }
}
