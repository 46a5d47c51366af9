/*
 * Signs a user in before each test and marks them unverified. The test opens an account page in
 * WebViewActivity and calls the bridge's "logout" handler. The test class itself is the EventBus
 * subscriber and collects event codes. It checks that the server got the logout call with the
 * user's token, and that login state, tokens and the site's cookies are cleared. It also checks
 * that 10002 was posted, that the mine tab and home notices fall back to the logged-out state, and
 * that forgot-password then leaves the phone empty and editable.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.login.mvp.ui.activity.ForgetActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/** The JS bridge's logout on a web page logs the user out everywhere. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private String token;
    /**
     * Codes of each EventMessage delivered after register(this) below.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // Index 0 is the token the logout request must carry.
        token = AppProcess.signIn(server, PHONE, "张三", false)[0];
        // "0" leaves the user unverified, which adds the verify notice: the home tab shows 2
        // notices before logout and 1 after.
        server.user(PHONE).addProperty("authStatus", "0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Called by the bus for each EventMessage once this test is registered.
     */
    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event.getCode());
    }

    @Test
    public void thePagesLogoutEndsTheLoginClearsCookiesAndTheStoredUserAndTheAppShowsTheLoggedOutState() {
        MainActivity main = AppProcess.launchToMain(server);
        // a signed-in user not yet verified also sees the home tab's verify notice
        AppProcess.waitFor(() -> notices(main) == 2);
        TextView name = AppProcess.openMineTab(main).findViewById(com.cytelor.life.mine.R.id.tv_mine_name);
        // The mine tab shows the verify prompt for this unverified user.
        AppProcess.waitFor(() -> "去实名".equals(name.getText().toString()));
        String site = TabConfigStore.buildServerUrl("");
        // A cookie on the site's base URL, so the logout's cookie clearing can be checked.
        android.webkit.CookieManager.getInstance().setCookie(site, "session=1");
        // Registered only now, so the list holds the events from the logout onward.
        EventBusManager.getInstance().register(this);

        RouteManager.getInstance().navigation(main, new EbizRoute("h5", new RouteExtraModel(site + "/h5/account")));
        WebViewActivity page = LoginScreens.next(WebViewActivity.class);
        ((BridgeWebView) page.findViewById(com.cytelor.life.webview.R.id.webview)).dispatch("logout", "{}", null);

        // The page closes once the logout has run.
        AppProcess.waitFor(page::isFinishing);
        // lastHeaders maps each request path to the headers of its last call.
        assertEquals(token, server.lastHeaders.get("/logoutApi").get("token"));
        assertFalse(RouteManager.getInstance().getUserInfoService().isLoggedIn());
        // Null means no cookie is left for the site.
        assertNull(android.webkit.CookieManager.getInstance().getCookie(site));
        assertTrue(events.contains(10002));
        // The mine tab's greeting for a logged-out user.
        AppProcess.waitFor(() -> "HI，欢迎你".equals(name.getText().toString()));
        assertNull(RouteManager.getInstance().getUserInfoService().getToken());
        assertNull(RouteManager.getInstance().getUserInfoService().getRefreshToken());
        // The verify notice is gone: 2 → 1.
        AppProcess.waitFor(() -> notices(main) == 1);

        // the forgot-password screen asks for the phone instead of filling in the last user's
        RouteManager.getInstance().navigationLogin(main, new RouteExtraModel());
        LoginActivity login = LoginScreens.next(LoginActivity.class);
        LoginScreens.tap(login, R.id.tv_login_pwd);
        LoginScreens.tap(login, R.id.tv_forget_pwd);
        ForgetActivity forget = LoginScreens.next(ForgetActivity.class);
        assertTrue(forget.findViewById(R.id.et_phone).isEnabled());
        assertEquals("", LoginScreens.text(forget, R.id.et_phone));
    }

    /** The home tab's notices, once its views are back in place of the skeleton (else -1). */
    private static int notices(MainActivity main) {
        // The home fragment has tag "0". Its marquee view is absent while the skeleton shows,
        // which gives -1.
        ViewGroup notices = main.getSupportFragmentManager().findFragmentByTag("0").getView()
                .findViewById(com.cytelor.life.home.R.id.marqueeView);
        return notices == null ? -1 : notices.getChildCount();
    }
}
