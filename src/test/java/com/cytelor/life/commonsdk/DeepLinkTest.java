/*
 * Checks that a com.cytelor.life scheme link carrying an h5 route reaches WebViewActivity with the
 * route's URL. On a cold start the manifest resolves the link to SchemaActivity. That activity
 * finishes and starts the splash, and each started screen, splash then main, is built by hand
 * until the WebViewActivity intent appears. When AppProcess.launchToMain has already brought the
 * app to the main screen, SchemaActivity leads straight to the web page.
 */
package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.mvp.ui.activity.SchemaActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;

/** The scheme URL opens its route, through the splash and the main screen on a cold start. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * The universal parameter holds the route JSON, URL-encoded as UTF-8 so its braces, quotes and
     * slashes survive in the query.
     */
    private static final String LINK = "com.cytelor.life://native?universal=" + URLEncoder.encode(
            "{\"flag\":\"h5\",\"extra\":{\"url\":\"http://127.0.0.1:18080/activity\"}}", StandardCharsets.UTF_8);

    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void whenTheAppIsNotRunningTheLinkGoesThroughTheSplashAndTheMainScreenToItsPage() {
        // All four permissions are granted before the splash starts, so this test delivers no
        // permission result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceHelper.putString(app, "privacy_agreement", server.config("terms").get("compareTag").getAsString());
        PreferenceHelper.putString(app, "version_name", "3.0.0");
        server.config("appLoading").remove("flash");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
        // The manifest's intent filter must resolve this view intent to SchemaActivity; a missing
        // or wrong filter fails here before any screen is built.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemaActivity.class.getName(), handler.activityInfo.name);

        // On a cold start SchemaActivity must already be finishing after setup, having handed the
        // link on.
        assertTrue(Robolectric.buildActivity(SchemaActivity.class, link).setup().get().isFinishing());
        // Each screen is built from the very intent the previous one started, so whatever it
        // passed along reaches the next.
        Intent splash = AppProcess.awaitStarted(SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Intent main = AppProcess.awaitStarted(MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertEquals("http://127.0.0.1:18080/activity", extraUrl(AppProcess.awaitStarted(WebViewActivity.class)));
    }

    @Test
    public void whenTheAppIsRunningTheLinkOpensItsPageDirectly() {
        AppProcess.launchToMain(server);
        Robolectric.buildActivity(SchemaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup();
        assertEquals("http://127.0.0.1:18080/activity", extraUrl(AppProcess.awaitStarted(WebViewActivity.class)));
    }

    /**
     * The extra is the route's extra object as JSON text, and its url field is the page to open.
     */
    private static String extraUrl(Intent intent) {
        return com.alibaba.fastjson.JSON.parseObject(intent.getStringExtra("extra")).getString("url");
    }
}
