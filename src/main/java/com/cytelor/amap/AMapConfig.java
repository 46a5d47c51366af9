package com.cytelor.amap;

/**
 * Map settings of the app: the map key, whether the app is in the background, and the last
 * location found (JSON text {city, longitude, latitude}) shared by the splash screen and the web
 * pages.
 */
public class AMapConfig {

    private static String aMapKey;
    private static boolean background;
    private static String locationData;

    public static void setAMapKey(String key) {
        aMapKey = key;
    }

    public static void setBackground(boolean isBackground) {
        background = isBackground;
    }

    public static void setLocationData(String data) {
        locationData = data;
    }

    /**
     * The last location stored, or null before any.
     */
    public static String getLocationData() {
        return locationData;
    }
}
