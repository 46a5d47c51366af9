package com.cytelor.life.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.EncryptUtils;
import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import appserver.AppServer;
import cn.jpush.android.api.JPushInterface;

/** The push jobs, each from the launcher: alias, arrival, opening and the return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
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

    static Object jpush(String field) {
        try {
            Field f = JPushInterface.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Job 1: signed in with a token, the splash fetches the profile and binds its phone; the page's logout unbinds it. */
    @Test
    public void loginBindsTheAliasOfThePhoneAndThePagesLogoutDeletesIt() {
        String[] tokens = server.signIn("13800000007", "王五");
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        users.isPhoneNoBound(tokens[0]);
        users.isIdNoValid(tokens[1]);
        users.saveUserInfo(new UserInfo(), false, false);

        MainActivity main = AppProcess.launchToMain(server);
        String alias = EncryptUtils.encryptMD5ToString("13800000007").toLowerCase();
        AppProcess.waitFor(() -> alias.equals(jpush("alias")));

        main.findViewById(R.id.tv_tab_mid).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("1");
        BridgeWebView web = page.getView().findViewById(R.id.web_view);
        web.dispatch("logout", "", null);
        AppProcess.waitFor(() -> jpush("alias") == null);
        assertEquals(false, users.isLoggedIn());
    }
}
