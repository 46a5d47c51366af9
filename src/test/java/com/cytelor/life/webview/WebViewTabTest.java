/*
 * Tests the H5 tab on the main screen. The first test checks that the tab loads its configured
 * URL, that a second tap on the tab runs a scroll-to-top script, and that EventBus event 10001
 * loads the tab's URL again after the page moved elsewhere. The second recreates MainActivity and
 * reads TabService's tabListeners by reflection to check that no listener's enclosing instance is
 * the destroyed screen or one of its fragments. tap clicks a tab and advances the main looper by
 * 100 ms.
 */
package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;

import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/** The H5 tab page, reached from the launcher by a tap on the middle tab. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTabTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void h5TabLoadsItsUrlScrollsToTopOnRetapAndReloadsOnEvent10001() {
        MainActivity main = AppProcess.launchToMain(server);
        // The expected URL comes from the server's tabConfig entry tabbar.mid.url, passed through
        // the same buildServerUrl.
        String url = TabConfigStore.buildServerUrl(server.config("tabConfig").getAsJsonObject("tabbar")
                .getAsJsonObject("mid").get("url").getAsString());

        tap(main, R.id.tv_tab_mid);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("1");
        WebView browser = new H5Page(fragment.getView().findViewById(R.id.web_view)).browser;
        ShadowWebView page = shadowOf(browser);
        assertEquals(url, page.getLastLoadedUrl());

        // the tap that opened the page left it where it was; a re-tap of its tab scrolls it up
        String scrollToTop = "window.scrollTo({ top: 0, behavior: \"smooth\" })";
        // The first tap only opens the page; the script must not have run yet, or the re-tap check
        // below would prove nothing.
        assertNotEquals(scrollToTop, page.getLastEvaluatedJavascript());
        tap(main, R.id.tv_tab_mid);
        assertEquals(scrollToTop, page.getLastEvaluatedJavascript());

        // the page went on to another address; event 10001 loads the tab's URL again
        browser.loadUrl(url + "/1");
        EventBusManager.getInstance().post(new EventMessage<>(10001));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, page.getLastLoadedUrl());
    }

    @Test
    public void aRecreatedMainScreenLeavesNoTabListenerBehind() {
        MainActivity main = AppProcess.launchToMain(server);
        tap(main, R.id.tv_tab_mid);
        AppProcess.openMineTab(main);
        // The old fragments and the activity itself are collected before recreate, since they are
        // replaced by new instances.
        List<Object> gone = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        gone.add(main);
        // a rotation: the screen and its tab pages are destroyed and made anew
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // TabService is fetched through its ARouter path, and its private tabListeners list is
        // read by reflection.
        List<?> listeners = ReflectionHelpers.getField(ARouter.getInstance().build("/main/service/TabService").navigation(), "tabListeners");
        for (Object listener : listeners) {
            // this$0 is a listener's enclosing instance; none of them may be a destroyed screen or
            // fragment.
            assertFalse(gone.contains(ReflectionHelpers.getField(listener, "this$0")));
        }
    }

    private static void tap(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        // Advancing by 100 ms lets work the tab posts with a short delay run before the test
        // checks its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
