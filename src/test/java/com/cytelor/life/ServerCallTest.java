/*
 * Drives a real request through the app's own networking against a local AppServer that each test
 * starts and stops. CommonModel asks the repository manager for user info at the configured mine
 * API, and the request gets RequestUtils' scheduler transformer. An ErrorHandleSubscriber tied to
 * the component's RxErrorHandler records the outcome. One test checks that a valid token returns
 * the unwrapped MineBean and that the token, timestamp and device headers reached the server. The
 * other checks that an unknown token logs the user out and opens the login screen once, and that a
 * second such answer opens none.
 */
package com.cytelor.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import appserver.AppServer;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Job: a server call through the app's own chain (RepositoryManager, interceptors, RequestUtils, error listener). */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {
    @Rule
    public AppProcess process = new AppProcess();

    /**
     * All three fields are set fresh in setUp for each test, and the server is stopped in tearDown
     * so that the next test can start its own.
     */
    private AppServer server;
    private AppComponent component;
    private UserInfoService userInfo;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The component from the running Application supplies the repository manager and the error
        // handler, so the call uses the same interceptors and listener the app installed.
        component = ArmsUtils.obtainAppComponentFromContext(app);
        userInfo = RouteManager.getInstance().getUserInfoService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Subscribes and returns at once. The reference stays null until onNext stores a MineBean or
     * onError stores the Throwable, so callers poll it with AppProcess.waitFor.
     */
    private AtomicReference<Object> fetchUserInfo() {
        AtomicReference<Object> outcome = new AtomicReference<>();
        // An anonymous IView with no overrides fills applySchedulers' parameter, and the request
        // body is the literal JSON text {}.
        new CommonModel(component.repositoryManager())
                .getUserInfo(RouteManager.getInstance().getAppConfigService().getApiConfig().getMineApi(), "{}")
                .compose(RequestUtils.applySchedulers(new IView() {
                }))
                .subscribe(new ErrorHandleSubscriber<MineBean>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(MineBean bean) {
                        outcome.set(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler first, so the app's
                        // error listener has run before the outcome is set and the waiting test
                        // sees its effects.
                        super.onError(t);
                        outcome.set(t);
                    }
                });
        return outcome;
    }

    @Test
    public void userInfoComesBackUnwrappedWithTheAppHeaders() {
        // signIn returns the server's tokens, and element 0 is the one the request must carry back
        // as the token header.
        String[] tokens = server.signIn("13800000001", "张三");
        userInfo.saveToken(tokens[0]);

        AtomicReference<Object> outcome = fetchUserInfo();
        AppProcess.waitFor(() -> outcome.get() != null);
        Object result = outcome.get();

        assertTrue(String.valueOf(result), result instanceof MineBean);
        assertEquals("张三", ((MineBean) result).getName());
        // lastHeaders is keyed by request path, so this reads the headers of the /mineApi call.
        Map<String, String> headers = server.lastHeaders.get("/mineApi");
        assertEquals(tokens[0], headers.get("token"));
        assertNotNull(headers.get("timestamp"));
        assertNotNull(headers.get("device"));
    }

    @Test
    public void lapsedLoginStateLogsTheUserOut() {
        server.signIn("13800000002", "李四");
        // The server has a signed-in user, but this token is not theirs, so the call is answered
        // as a lapsed login.
        userInfo.saveToken("a-token-the-server-does-not-know");
        userInfo.saveRefreshToken("refresh");
        // Saving a user first makes isLoggedIn true, so its later false shows the failed call
        // ended the login.
        userInfo.saveUserInfo(new UserInfo(), false, false);
        assertTrue(userInfo.isLoggedIn());

        fetchUserInfo();

        AppProcess.waitFor(() -> !userInfo.isLoggedIn());
        assertFalse(userInfo.isLoggedIn());
        // and the login screen opens (one-click login has no number here, so it is the login activity)
        Intent started = AppProcess.awaitStarted();
        // Only the suffix of the started class name is matched, not its package.
        assertTrue(started.toString(), started.getComponent().getClassName().endsWith("LoginActivity"));
        assertNull(userInfo.getToken());
        assertNull(userInfo.getRefreshToken());

        // a second lapsed answer finds no login to end: no second login screen
        AtomicReference<Object> second = fetchUserInfo();
        // The user is already logged out here, so the test waits on the second outcome instead of
        // the login state.
        AppProcess.waitFor(() -> second.get() != null);
        // getNextStartedActivity is null when nothing further was started, which shows the second
        // lapsed answer opened no second login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
