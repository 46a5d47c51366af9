/*
 * Finds the device position through the system LocationManager and reports it to a
 * LocationListener. startLocation picks the network provider, or GPS if network is off. It then
 * either hands over the last known fix (once-only mode) or asks for updates. Each fix goes through
 * deliver, which can look up the city on a background thread before success runs on the main
 * thread. Errors reach the listener through fail, with an empty bean.
 */
package com.cytelor.amap.lbs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device location with the system location service (network and GPS providers). Built
 * with {@link LocationBuilder}; a once-only client stops after the first fix. With the address
 * asked for, the city is looked up before the listener is told. The location permission must
 * have been granted.
 */
public class LocationClient {

    private final Context context;
    private final boolean needAddress;
    private final boolean onceLocation;
    /**
     * Brings geocoder results back to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private LocationListener listener;
    /**
     * Registered with requestLocationUpdates and removed by stopLocation; both calls must use this
     * same instance.
     */
    private final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stopping first means a once-only client receives no further fixes after this one.
            if (onceLocation) {
                stopLocation();
            }
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationClient(LocationBuilder builder) {
        // Keeps the application context so the client does not hold an activity beyond its life.
        this.context = builder.context.getApplicationContext();
        this.needAddress = builder.needAddress;
        this.onceLocation = builder.onceLocation;
    }

    /**
     * Starts locating. A known recent position is delivered at once; otherwise the first update
     * from an enabled provider is.
     */
    @SuppressLint("MissingPermission")
    public void startLocation(LocationListener listener) {
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            fail("定位服务不可用");
            return;
        }
        try {
            String provider = null;
            // Network is preferred over GPS; with neither enabled, the listener gets a failure and
            // nothing is requested.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
            if (provider == null) {
                fail("定位服务未开启");
                return;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            // Only a once-only client takes the cached fix; a continuous client ignores it and
            // waits for updates.
            if (last != null && onceLocation) {
                deliver(last);
                return;
            }
            // Asks for updates at most every 2000 ms with no minimum distance, called back on the
            // main looper.
            locationManager.requestLocationUpdates(provider, 2000, 0, systemListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            fail("没有定位权限");
        }
    }

    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
    }

    public void destroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        LBSBean bean = new LBSBean();
        bean.longitude = location.getLongitude();
        bean.latitude = location.getLatitude();
        if (!needAddress || !Geocoder.isPresent()) {
            success(bean);
            return;
        }
        // Geocoder lookups block, so they run off the main thread; if the lookup throws, the city
        // stays null and the coordinates are still delivered.
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(bean.latitude, bean.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    bean.city = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted so that the listener is called on the main thread; after destroy, the null
            // listener makes this do nothing.
            mainHandler.post(() -> success(bean));
        }).start();
    }

    private void success(LBSBean bean) {
        if (listener != null) {
            listener.onSuccess(bean);
        }
    }

    private void fail(String msg) {
        if (listener != null) {
            listener.onFailure(new LBSBean(), msg);
        }
    }

    /**
     * Both flags default to false, which means continuous updates and no city lookup.
     */
    public static class LocationBuilder {
        private final Context context;
        private boolean needAddress;
        private boolean onceLocation;

        public LocationBuilder(Context context) {
            this.context = context;
        }

        public LocationBuilder setNeedAddress(boolean needAddress) {
            this.needAddress = needAddress;
            return this;
        }

        public LocationBuilder setOnceLocation(boolean onceLocation) {
            this.onceLocation = onceLocation;
            return this;
        }

        public LocationClient build() {
            return new LocationClient(this);
        }
    }
}
