package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.tab.TabService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import appserver.AppServer;

/** Job 8: the H5 tab page, made the way MainActivity makes a tab whose flag is neither home nor mine. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTabTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    /** Stands in for MainActivity as the fragment's host. */
    public static class HostActivity extends AppCompatActivity {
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
    public void h5TabLoadsItsUrlScrollsToTopOnRetapAndReloadsOnEvent10001() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // as MainActivity.addTabFragment does for the "mid" tab of the bundled tab config
        String url = TabConfigStore.buildServerUrl(TabConfigStore.loadTabConfig().getTabBar().getMid().getUrl());
        EbizBaseFragment fragment = (EbizBaseFragment) ARouter.getInstance().build("/webview/WebViewFragment")
                .withObject("extra", new RouteExtraModel(url, 0, false)).navigation();
        fragment.setMainTabTag("mid");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWebView page = shadowOf(browserOf(fragment.getView().findViewById(R.id.web_view)));
        assertEquals("http://127.0.0.1:18080/product", page.getLastLoadedUrl());

        // a tap on another tab leaves the page where it is; a tap on its own tab scrolls it up
        TabService tabService = (TabService) ARouter.getInstance().build("/main/service/TabService").navigation();
        String scrollToTop = "window.scrollTo({ top: 0, behavior: \"smooth\" })";
        tabService.tabClick("mine");
        assertNotEquals(scrollToTop, page.getLastEvaluatedJavascript());
        tabService.tabClick("mid");
        assertEquals(scrollToTop, page.getLastEvaluatedJavascript());

        // the page went on to another address; event 10001 loads the tab's URL again
        browserOf(fragment.getView().findViewById(R.id.web_view)).loadUrl("http://127.0.0.1:18080/product/1");
        EventBusManager.getInstance().post(new EventMessage<>(10001));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:18080/product", page.getLastLoadedUrl());
    }

    /** The platform web view inside the X5 stand-in. */
    private static WebView browserOf(View x5WebView) {
        ViewGroup group = (ViewGroup) x5WebView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) return (WebView) group.getChildAt(i);
        }
        throw new AssertionError("no web view");
    }
}
