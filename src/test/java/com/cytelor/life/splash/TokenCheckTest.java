package com.cytelor.life.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.EncryptUtils;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.service.UserInfoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** The token check at the end of the splash; every outcome opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenCheckTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private UserInfoService users;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        SplashRun.grantPermissions();
        SplashRun.earlierStart("20240301", true);
        server.config("appLoading").remove("flash");
        users = RouteManager.getInstance().getUserInfoService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void startToMain() {
        SplashRun.start();
        assertEquals(SplashRun.MAIN, AppProcess.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void knownTokenStaysLapsedOneLogsOut() throws Exception {
        String[] known = server.signIn("13800000001", "张三");
        AppProcess.signedInBefore(known[0], known[1], "13800000001", false);
        startToMain();
        assertTrue(users.isLoggedIn());
        assertEquals(known[0], users.getToken());
        assertEquals(EncryptUtils.encryptMD5ToString("13800000001").toLowerCase(), AppProcess.jpush("alias"));

        // the splash reloads the profile with the stored token; the server refuses a lapsed one (10002),
        // which logs out and removes the stored login, though the refresh token is still good
        String[] lapsed = server.signIn("13800000002", "李四");
        AppProcess.signedInBefore("a-token-the-server-does-not-know", lapsed[1], "13800000002", false);
        startToMain();
        AppProcess.waitFor(() -> !users.isLoggedIn());
        assertNull(users.getRefreshToken());
    }
}
