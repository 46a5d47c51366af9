/*
 * Follows one location fix from the splash screen to a web page. With the agreement and version
 * already saved and no flash entry, the splash requests permissions and the test grants them. A
 * network fix is then simulated, and AMapConfig must save the city from the CityGeocoder shadow
 * along with the coordinates. The main screen then opens the middle tab, whose BridgeWebView
 * getLocation handler must answer with that saved data. After location permission is denied,
 * refreshLocation must show a toast and leave the answer unset. @Config registers the geocoder
 * shadow, so every address lookup in the test gives the same city.
 */
package com.cytelor.life.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.amap.AMapConfig;
import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import appserver.AppServer;

/** Job: location, from the splash's permission request to a page's getLocation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.CityGeocoder.class)
public class LocationTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    /** The device's address lookup: every position is in Hangzhou. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * isPresent is forced true so that code checking for a geocoder goes on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The coordinates and maxResults are ignored, and the list holds one address with only its
         * locality set.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void grantedSplashLocationIsWhatPagesGetRefusedRefreshFails() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the phone-state and storage permissions are granted ahead of time, which leaves the
        // location ones for the splash to request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Preset before the splash is built, so the saved agreement equals the server's terms
        // compareTag and a version name exists.
        PreferenceHelper.putString(app, "privacy_agreement", server.config("terms").get("compareTag").getAsString());
        PreferenceHelper.putString(app, "version_name", "3.0.0");
        // Removing flash from the server's appLoading config leaves the splash no flash entry.
        server.config("appLoading").remove("flash");
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the location switch and the network provider are enabled, because the fix below is
        // simulated on NETWORK_PROVIDER.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls until the splash has made its request. The requested names are then granted in the
        // shadow and reported back through onRequestPermissionsResult.
        AppProcess.waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // 10001 is passed as the request code, and every requested permission is marked granted.
        splash.onRequestPermissionsResult(10001, asked, granted);

        // A simulated fix reaches only registered listeners, so the test waits for one first.
        AppProcess.waitFor(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf(locations).simulateLocation(fix);
        // The saved value is JSON with the geocoder's city and the fix's coordinates, for example
        // longitude 120.15 and latitude 30.27 exactly as set.
        AppProcess.waitFor(() -> AMapConfig.getLocationData() != null);
        JSONObject saved = JSON.parseObject(AMapConfig.getLocationData());
        assertEquals("杭州市", saved.getString("city"));
        assertEquals(120.15, saved.getDoubleValue("longitude"), 1e-9);
        assertEquals(30.27, saved.getDoubleValue("latitude"), 1e-9);
        // An empty listener list shows the updates were removed after the first fix.
        assertEquals(Collections.emptyList(), shadowOf(locations).getLocationUpdateListeners());

        Intent[] next = new Intent[1];
        // The array lets the lambda both poll and keep the started intent, which then builds
        // MainActivity.
        AppProcess.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // MainActivity is built only after the tabConfig preference has been saved.
        AppProcess.waitFor(() -> PreferenceHelper.getString(app, "tabConfig", null) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        main.findViewById(R.id.tv_tab_mid).performClick();
        // Idling the main looper for 100 ms lets the fragment work that follows the tab click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The middle tab's fragment carries the tag "1".
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("1");
        BridgeWebView web = page.getView().findViewById(R.id.web_view);
        String[] answer = new String[1];
        // dispatch calls the page's bridge handler directly, and the callback stores its string
        // answer.
        web.dispatch("getLocation", "", data -> answer[0] = data);
        assertEquals(AMapConfig.getLocationData(), answer[0]);

        // With both location permissions denied, the refresh must fail with the checked toast, and
        // the callback must not have been called.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        answer[0] = null;
        web.dispatch("refreshLocation", "", data -> answer[0] = data);
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("获取定位权限失败，请开启权限后再试", toast.getText().toString());
        assertNull(answer[0]);
    }
}
