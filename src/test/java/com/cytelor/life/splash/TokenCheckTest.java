package com.cytelor.life.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.EncryptUtils;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import appserver.AppServer;
import cn.jpush.android.api.JPushInterface;

/** Job 4: the token check at the end of the splash; every outcome opens the main screen. */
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

    private void signedInBefore(String token, String refreshToken, String mobile) {
        users.isPhoneNoBound(token);
        users.isIdNoValid(refreshToken);
        UserInfo info = new UserInfo();
        info.setPhoneNo(mobile);
        users.saveUserInfo(info, false, false);
    }

    private static void startToMain() {
        SplashRun.start();
        assertEquals(SplashRun.MAIN, SplashRun.awaitStarted().getComponent().getClassName());
    }

    private static Object pushAlias() throws ReflectiveOperationException {
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return alias.get(null);
    }

    @Test
    public void knownTokenStaysRefreshableTokenIsRenewedRefusedOneLogsOut() throws Exception {
        String[] known = server.signIn("13800000001", "张三");
        signedInBefore(known[0], known[1], "13800000001");
        startToMain();
        assertTrue(users.isLoggedIn());
        assertEquals(known[0], users.getUserPhone());
        assertEquals(EncryptUtils.encryptMD5ToString("13800000001").toLowerCase(), pushAlias());

        String[] lapsed = server.signIn("13800000002", "李四");
        signedInBefore("a-token-the-server-does-not-know", lapsed[1], "13800000002");
        startToMain();
        assertTrue(users.isLoggedIn());
        assertNotEquals("a-token-the-server-does-not-know", users.getUserPhone());

        signedInBefore("another-unknown-token", "an-unknown-refresh-token", "13800000003");
        startToMain();
        assertFalse(users.isLoggedIn());
    }
}
